/*
 * Starts one shared headless libGDX application with no loop of its own and installs a proxy GL20
 * so rendering code runs without a GPU. start builds the application once and returns that same
 * instance on every later call; it must run before frame or runPosted, which use it. frame writes
 * the frame time into MockGraphics, runs the queued runnables, then renders the listener once, so
 * work posted earlier takes effect in that frame.
 */
package com.valretia;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

/** Test support: a headless libGDX whose GL20 answers the shader and texture queries; runnables run only when a test asks. */
public final class HeadlessGdx {
    /**
     * Created by the first start call and returned by every later one.
     */
    private static HeadlessApplication app;
    /**
     * Next GL object name to hand out; it starts at 1 so no created object gets 0, and it is never
     * reset.
     */
    private static int names = 1;
    /** Set when the program asks the application to end. */
    public static boolean exitRequested;

    private HeadlessGdx() {
    }

    /**
     * Synchronized so that concurrent first calls build only one application.
     */
    public static synchronized HeadlessApplication start() {
        if (app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1; // no loop of its own: the tests drive the frames
            // exit is overridden so that a quit from the program only sets the flag, leaving the
            // test running to assert on it.
            app = new HeadlessApplication(new ApplicationAdapter() { }, config) {
                @Override
                public void exit() {
                    exitRequested = true;
                }
            };
            // Every GL20 call goes to this handler; methods not listed fall to the default case.
            Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                        case "glGetShaderiv":
                        case "glGetProgramiv":
                            // Compile and link status queries answer 1 so shaders and programs
                            // count as built; any other parameter answers 0.
                            int pname = (Integer) args[1];
                            ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                            return null;
                        // Any integer query, a maximum texture size among them, reads 4096.
                        case "glGetIntegerv":
                            ((IntBuffer) args[1]).put(0, 4096);
                            return null;
                        // Each create or generate call returns a fresh name, e.g. the first shader
                        // gets 1 and a texture made next gets 2.
                        case "glCreateShader":
                        case "glCreateProgram":
                        case "glGenTexture":
                        case "glGenBuffer":
                        case "glGenFramebuffer":
                        case "glGenRenderbuffer":
                            return names++;
                        // Every uniform and attribute resolves to location 0.
                        case "glGetUniformLocation":
                        case "glGetAttribLocation":
                            return 0;
                        // Info logs and GL strings are empty.
                        case "glGetShaderInfoLog":
                        case "glGetProgramInfoLog":
                        case "glGetString":
                            return "";
                        case "glCheckFramebufferStatus":
                            return GL20.GL_FRAMEBUFFER_COMPLETE;
                        default:
                            // Other methods answer false, 0 or 0f by their return type, and null
                            // otherwise.
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return false;
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            return null;
                        }
                    });
        }
        return app;
    }

    /** One frame of the given listener, as the application loop would run it, with the given frame time. */
    public static void frame(ApplicationListener listener, float delta) {
        try {
            // deltaTime is not public in MockGraphics, so it is set by reflection on the
            // MockGraphics the headless application installed.
            Field field = MockGraphics.class.getDeclaredField("deltaTime");
            field.setAccessible(true);
            field.setFloat(Gdx.graphics, delta);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Posted runnables run before render, so work queued during the previous frame is seen in
        // this one.
        runPosted();
        listener.render();
    }

    /** Runs what was posted to the application (libGDX Timer tasks among them). */
    public static void runPosted() {
        // Drains the queue once; runnables posted while these run wait for the next call.
        app.executeRunnables();
    }
}
