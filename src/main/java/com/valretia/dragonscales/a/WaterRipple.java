/*
 * Draws a texture region through a custom shader that distorts it in rings spreading from the
 * middle of the resolution it is given. The shader is compiled once in the constructor. The time
 * since construction is passed in on every draw, which animates the rings. draw swaps the batch's
 * shader in and back out around a single region draw.
 */
package com.valretia.dragonscales.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * class to ripple water using shaders
 */
public final class WaterRipple extends Actor {
    // Instance variables
    // ---------------------------------------
    final ShaderProgram shader;                 // Compiled shader
    final TextureRegion region;                 // The background texture

    // Shader start time
    private long startTime;

    // Shader
    // ---------------------------------------

    final String vertexSource = "attribute vec4 a_position;\n" +
            "attribute vec4 a_color;\n" +
            "attribute vec2 a_texCoord0;\n" +
            "uniform mat4 u_projTrans;\n" +
            " \n" +
            "varying vec4 vColor;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "\tvColor = a_color;\n" +
            "\tvTexCoord = a_texCoord0;\n" +
            "\tgl_Position =  u_projTrans * a_position;\n" +
            "}";

    final String fragmentSource = "#ifdef GL_ES\n" +
            "precision highp float;\n" +
            "#endif\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform float time;\n" +
            "uniform vec2 resolution;\n" +
            "uniform sampler2D u_texture;\n" +
            "void main(void) {\n" +
            "if ((vTexCoord.x > 0.05) && (vTexCoord.x < 0.9) ) {\n" +
            "vec2 cPos = -1.0 + 2.0 * gl_FragCoord.xy / resolution.xy;\n" +
            "float cLength = length(cPos);\n" +
            "vec2 uv = vTexCoord+(cPos/cLength)*cos(cLength*12.0-time*1.0)*0.003;\n" +
            "vec3 col = texture2D(u_texture,uv).xyz;\n" +
            "gl_FragColor = vec4(col,1.0);\n" +
            "}\n" +
            "}\n";

    // Constructor
    // ---------------------------------------
    public WaterRipple(TextureRegion region) {
        // Setup the shader
        this.shader = new ShaderProgram(this.vertexSource, this.fragmentSource);

        // A shader that fails to compile prints its log and ends the whole process. A non-empty
        // log after a successful compile is printed as a warning.
        if (!this.shader.isCompiled()) {
            System.err.println(this.shader.getLog());
            System.exit(1);
        }
        if (this.shader.getLog().length() != 0) {
            System.out.println(this.shader.getLog());
        }

        // Setup the background texture
        this.region = region;

        // Set the start time for the shader
        this.startTime = System.currentTimeMillis();

        // Set the shader resolution
        this.shader.bind();
        // The program is bound before the uniform is set, because uniforms apply to the bound
        // program. The resolution turns gl_FragCoord into -1..1 coordinates, so a fragment at
        // (1440, 600) gets cPos (0.5, 0).
        this.shader.setUniformf("resolution", 1920, 1200);

        // Expand the actor over all the region
        this.setWidth(this.region.getRegionWidth());
        this.setHeight(this.region.getRegionHeight());
        this.setPosition(0, 0);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Apply the shader
        batch.setShader(this.shader);
        // Time is in seconds since construction. After 2.5 seconds the cosine phase has moved by
        // 2.5 radians, which pushes each ring outward.
        this.shader.setUniformf("time", ((System.currentTimeMillis()) - this.startTime) / 1000.0f);

        // Draw region
        batch.setColor(this.getColor());
        // After this draw the batch goes back to its default shader, so later actors are not
        // rippled.
        batch.draw(this.region, this.getX(), this.getY(), this.getWidth(), this.region.getRegionHeight());

        // Reset the shader
        batch.setShader(null);
    }
}
