/*
 * Holds GLSL source for a full-screen sepia vignette, together with a softness value and an
 * activation flag. The vertex shader passes colour and texture coordinates through and projects
 * positions with u_projTrans. The fragment shader darkens pixels by their distance from the screen
 * centre, blends that at 50%, then mixes toward a sepia-tinted grayscale by the SOFTNESS uniform,
 * which also sets how wide the vignette's falloff is. activate only sets the flag, and repeated
 * calls change nothing.
 */
package com.valretia.dragonscales.a;

public final class ShaderHolder {
   private boolean active = false;
   /**
    * If passed as SOFTNESS, 0.45 makes smoothstep(0.75, 0.30, len) fall from full brightness at
    * centre distance 0.30 to full darkening at 0.75, and mixes sepia at 45%.
    */
   final float softness = 0.45F;
   final String vertexShader = "attribute vec4 a_position;\nattribute vec4 a_color;\nattribute vec2 a_texCoord0;\nuniform mat4 u_projTrans;\n \nvarying vec4 vColor;\nvarying vec2 vTexCoord;\nvoid main() {\n\tvColor = a_color;\n\tvTexCoord = a_texCoord0;\n\tgl_Position =  u_projTrans * a_position;\n}";
   /**
    * The resolution uniform must hold the viewport size, since gl_FragCoord is divided by it to
    * get a position relative to the centre.
    */
   final String fragmentShader = "#ifdef GL_ES\n#define LOWP lowp\nprecision mediump float;\n#else\n#define LOWP \n#endif\n//texture 0\nuniform sampler2D u_texture;\n\n//our screen resolution, set from Java whenever the display is resized\nuniform vec2 resolution;\n\n//\"in\" attributes from our vertex shader\nvarying LOWP vec4 vColor;\nvarying vec2 vTexCoord;\n\n//RADIUS of our vignette, where 0.5 results in a circle fitting the screen\nconst float RADIUS = 0.75;\n\n//softness of our vignette, between 0.0 and 1.0\nuniform float SOFTNESS;\n//sepia colour, adjust to taste\nconst vec3 SEPIA = vec3(1.2, 1.0, 0.8); \n\nvoid main() {\n\t//sample our texture\n\tvec4 texColor = texture2D(u_texture, vTexCoord);\n\t\t\n\t//1. VIGNETTE\n\t\n\t//determine center position\n\tvec2 position = (gl_FragCoord.xy / resolution.xy) - vec2(0.5);\n\t\n\t//determine the vector length of the center position\n\tfloat len = length(position);\n\t\n\t//use smoothstep to create a smooth vignette\n\tfloat vignette = smoothstep(RADIUS, RADIUS-SOFTNESS, len);\n\t\n\t//apply the vignette with 50% opacity\n\ttexColor.rgb = mix(texColor.rgb, texColor.rgb * vignette, 0.5);\n\t\t\n\t//2. GRAYSCALE\n\t\n\t//convert to grayscale using NTSC conversion weights\n\tfloat gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n\t\n\t//3. SEPIA\n\t\n\t//create our sepia tone from some constant value\n\tvec3 sepiaColor = vec3(gray) * SEPIA;\n\t\t\n\t//again we'll use mix so that the sepia effect is at 75%\n\ttexColor.rgb = mix(texColor.rgb, sepiaColor, SOFTNESS);\n\t\t\n\t//final colour, multiplied by vertex colour\n\tgl_FragColor = texColor * vColor;\n}";

   public final void activate() {
      if(!this.active) {
         this.active = true;
      }

   }
}
