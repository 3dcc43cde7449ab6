/*
 * Builds a GL program for a transition effect described in JSON and draws it as a blend of two
 * textures. parseTransition reads the type map, default values, GLSL body and name, then
 * loadSamplerTextures, initProgram and fetchUniformLocations run in that order, because locations
 * are looked up in the program just linked. render binds the from and to textures on units 0 and
 * 1, sets progress and ratio, pushes every default parameter through applyUniforms and draws one
 * quad. release deletes the program and textures and clears paramsTypes, which is what lets
 * parseTransition load another effect. Every GLES20 call needs a current GL context on the calling
 * thread.
 */
package app.filter.params;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.kit.draw.gl.QuadBuffers;
import app.kit.draw.gl.TextureUploader;
import app.kit.draw.gl.TraceLog;
import app.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GLTransitionRender
{
    /**
     * The v coordinate is flipped here and flipped again in getFromColor and getToColor, so a
     * transition that samples at its own uv reads the original coordinate: aTextureCoord y 0.25
     * becomes 0.75, then samples at 0.25.
     */
    public static String vertexShaderSource =
            //顶点着色器
            "attribute vec4 aPosition; \n"
            + "attribute vec4 aTextureCoord; \n"
            + "varying vec2 vTextureCoord; \n"
            + "void main() \n"
            + "{ \n"
            + "  gl_Position = aPosition; \n"
            + "  vec2 uv = aTextureCoord.xy;\n"
            + "  vTextureCoord = vec2(uv.x, 1.0 - uv.y);\n"
            + "}";
    /**
     * Declarations the transition GLSL can rely on; that GLSL must define vec4 transition(vec2),
     * which main calls.
     */
    public static String fragmentShaderHeader = "precision lowp float; \n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform sampler2D from;\n"
            + "uniform sampler2D to;\n"
            + "uniform float progress;\n"
            + "uniform float ratio;\n"
            + "uniform float _fromR;\n"
            + "uniform float _toR;\n"
            + "\n"
            + "vec4 getFromColor(vec2 uv) {\n"
            + "  return texture2D(from, vec2(uv.x, 1.0 - uv.y));\n"
            + "}\n"
            + "\n"
            + "vec4 getToColor(vec2 uv) {\n"
            + "  return texture2D(to, vec2(uv.x, 1.0 - uv.y));\n"
            + "}\n"
            + "\n\n";

    public static String fragmentShaderMain =
            "void main() {\n"
            + "  gl_FragColor = transition(vTextureCoord);\n"
            + "}\n";

    public String glslSource = "";
    public String transitionName = "";
    /**
     * paramsTypes maps each parameter name to a GLSL type string and defaultParams maps the same
     * names to values; parseTransition requires both to have the same size.
     */
    public JsonObject defaultParams = null, paramsTypes = null;
    /**
     * Both maps are keyed by sampler parameter name and are created on the first sampler2D found;
     * LinkedHashMap keeps them in declaration order.
     */
    public LinkedHashMap<String, Integer> textureIds = null, textureUnits = null;
    /**
     * Pre-incremented before each use, so the first sampler gets unit number 1.
     */
    public Integer textureCount = 0;
    public int aPositionLocation = -1, aTextureCoordLocation = -1, progressLocation = -1, ratioLocation = -1;
    public int fromLocation = -1, toLocation = -1;
    public int programId = 0;
    public HashMap<String, Integer> uniformLocations = null;

    /**
     * Returns the shader handle, or 0 when compilation fails, in which case the failed shader is
     * deleted first.
     */
    public static int compileShader(int type, String shaderCode)
    {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        final int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        if (compileStatus[0] == 0)
        {
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    public final String getTransitionName() { return transitionName; }

    /**
     * Loads only when no effect is held yet: a non-null paramsTypes from an earlier load, or a
     * null or empty string, logs and returns until release runs. JSON errors are printed and
     * caught, and the size check below then stops the load.
     */
    public void parseTransition(String jsonString)
    {
        if(this.paramsTypes == null && jsonString != null && !jsonString.isEmpty())
        {
            try
            {
                JsonParser parser = new JsonParser();
                JsonObject parsedJson = parser.parse(jsonString).getAsJsonObject();
                paramsTypes = parsedJson.getAsJsonObject("paramsTypes");
                defaultParams = parsedJson.getAsJsonObject("defaultParams");
                glslSource = parsedJson.get("glsl").getAsString();
                transitionName = parsedJson.get("name").getAsString();
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            Logger.error("SwitchSource", "GLTransitionRender parseTransitionJSON error jsonString " + jsonString);
            return;
        }

        // Only the counts are compared, so each parameter is expected to have both a type and a
        // default value.
        if(paramsTypes == null || defaultParams == null || paramsTypes.size() != defaultParams.size())
        {
            Logger.error("SwitchSource", "GLTransitionRender parseTransitionJSON error! ");
            return;
        }

        loadSamplerTextures();
        initProgram(glslSource);
        fetchUniformLocations();
    }

    /**
     * For each parameter typed sampler2D, its default value is used as an image file path; the
     * decoded bitmap is uploaded and then recycled, since only the texture id is kept.
     */
    public final void loadSamplerTextures()
    {
        try
        {
            for (Map.Entry<String, JsonElement> entry : paramsTypes.entrySet())
            {
                if (entry.getValue().getAsString().equals("sampler2D"))
                {
                    if (textureIds == null)
                    {
                        textureIds = new LinkedHashMap<>();
                    }
                    if (textureUnits == null)
                    {
                        textureUnits = new LinkedHashMap<>();
                    }
                    Bitmap bm = BitmapFactory.decodeFile(
                            defaultParams.get(entry.getKey()).getAsString());

                    TextureUploader loadTexture =
                            new TextureUploader(bm, false);
                    int textureId = loadTexture.getTextureId();

                    if (bm != null && !bm.isRecycled())
                    {
                        bm.recycle();
                    }

                    textureIds.put(entry.getKey(), textureId);
                    // Units are numbered in declaration order, so the first sampler gets 1 and is
                    // later bound at GL_TEXTURE2.
                    textureUnits.put(entry.getKey(), ++textureCount);
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads every default parameter; render calls it after glUseProgram because glUniform calls
     * apply to the program in use.
     */
    public final void applyUniforms()
    {
        if (defaultParams == null || uniformLocations == null) return;

        for (Map.Entry<String, JsonElement> entry : defaultParams.entrySet())
        {
            String key = entry.getKey();
            setUniform(key);
        }
    }

    /**
     * Keys without a declared type are skipped. Vector types are uploaded only when the value
     * is a JSON array; otherwise the uniform keeps its previous value.
     */
    public final void setUniform(String key)
    {
        // The value comes from defaultParams and the location from uniformLocations, so
        // fetchUniformLocations must already have run.
        if (key == null || paramsTypes.get(key) == null) return;

        String type = paramsTypes.get(key).getAsString();

        if (type.equals("vec4"))
        {
            if (defaultParams.get(key).isJsonArray())
            {
                JsonArray array = defaultParams.get(key).getAsJsonArray();
                GLES20.glUniform4f(
                        uniformLocations.get(key),
                        array.get(0).getAsFloat(),
                        array.get(1).getAsFloat(),
                        array.get(2).getAsFloat(),
                        array.get(3).getAsFloat());

            }
        }
        else if (type.equals("float"))
        {
            float value;
            value = defaultParams.get(key).getAsFloat();
            GLES20.glUniform1f(uniformLocations.get(key), value);
        }
        else if (type.equals("int"))
        {
            int value;
            value = defaultParams.get(key).getAsInt();
            GLES20.glUniform1i(uniformLocations.get(key), value);
        }
        else if (type.equals("ivec2"))
        {
            if (defaultParams.get(key).isJsonArray())
            {
                JsonArray array = defaultParams.get(key).getAsJsonArray();
                GLES20.glUniform2i(
                        uniformLocations.get(key),
                        array.get(0).getAsInt(),
                        array.get(1).getAsInt());
            }
        }
        else if (type.equals("vec2"))
        {
            if (defaultParams.get(key).isJsonArray())
            {
                JsonArray array = defaultParams.get(key).getAsJsonArray();
                GLES20.glUniform2f(
                        uniformLocations.get(key),
                        array.get(0).getAsFloat(),
                        array.get(1).getAsFloat());
            }
        }
        else if (type.equals("vec3"))
        {
            if (defaultParams.get(key).isJsonArray())
            {
                JsonArray array = defaultParams.get(key).getAsJsonArray();
                GLES20.glUniform3f(
                        uniformLocations.get(key),
                        array.get(0).getAsFloat(),
                        array.get(1).getAsFloat(),
                        array.get(2).getAsFloat());
            }
        }
        else if (type.equals("bool"))
        {
            // GLSL bool uniforms are set through glUniform1i, so true becomes 1 and false becomes
            // 0.
            boolean booleanValue = defaultParams.get(key).getAsBoolean();
            int intValue = booleanValue ? 1 : 0;

            GLES20.glUniform1i(uniformLocations.get(key), intValue);
        }
        else if (type.equals("sampler2D"))
        {
            if (textureIds == null || textureUnits == null)
            {
                Logger.error("SwitchSource", "GLTransitionRender mapUniform sampler2D error! ");
                return;
            }
            // units 0 and 1 hold "from" and "to", extra samplers start after them
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1 + textureUnits.get(key));
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds.get(key));

            // The sampler receives the unit number, not the texture id: a unit number of 1 sets
            // the uniform to 2, matching GL_TEXTURE2 above.
            GLES20.glUniform1i(uniformLocations.get(key), 1 + textureUnits.get(key));
        }
    }

    /**
     * Compiles both shaders and links them, returning the program handle or 0; on a compile
     * failure, anything already created is deleted first, and on a link failure the info log is
     * written before the program is deleted.
     */
    public static int linkProgram(String vertexShaderSource, String fragmentShaderSource)
    {
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        if (vertexShader == 0)
        {
            return 0;
        }

        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        if (fragmentShader == 0)
        {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        int programId = GLES20.glCreateProgram();

        if (programId == 0)
        {
            Logger.error("GLTransitionRender", "Could not create program");
        }
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
        GLES20.glLinkProgram(programId);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE)
        {
            Logger.error("GLTransitionRender", "Could not link program: ");
            Logger.error("GLTransitionRender", GLES20.glGetProgramInfoLog(programId));
            GLES20.glDeleteProgram(programId);
            programId = 0;
        }

        // The shaders can be deleted once linking is done; GL keeps attached shaders alive until
        // their program is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);

        return programId;
    }

    /**
     * Looks up one location per default parameter name in the current program; names the shader
     * does not use get -1, and glUniform calls with -1 are ignored by GL.
     */
    public final void fetchUniformLocations()
    {
        if (defaultParams == null || paramsTypes == null)
        {
            return;
        }

        uniformLocations = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : defaultParams.entrySet())
        {
            Integer location = GLES20.glGetUniformLocation(programId, entry.getKey());
            uniformLocations.put(entry.getKey(), location);
        }
    }

    public static String buildFragmentSource(String glslSource)
    {
        // The header comes first so the transition GLSL can call getFromColor and getToColor, and
        // main comes last so transition is defined before it is called.
        return fragmentShaderHeader + glslSource + fragmentShaderMain;
    }

    /**
     * Textures are deleted one id at a time, and textureCount is reset so the next effect numbers
     * its sampler units from 1 again.
     */
    public void release()
    {
        GLES20.glDeleteProgram(programId);
        defaultParams = paramsTypes = null;
        glslSource = "";
        if (textureIds != null)
        {
            for (Integer id : textureIds.values())
            {
                GLES20.glDeleteTextures(1, new int[]{id}, 0);
            }
            textureIds.clear();
        }
        textureIds = null;
        if (textureUnits != null)
        {
            textureUnits.clear();
        }
        textureUnits = null;
        textureCount = 0;
    }

    /**
     * Links the shared vertex shader with the assembled fragment source and caches the locations
     * render uses; if linking fails, programId is 0.
     */
    public void initProgram(String glslSource)
    {
        programId = linkProgram(GLTransitionRender.vertexShaderSource, buildFragmentSource(glslSource));

        aPositionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
        aTextureCoordLocation = GLES20.glGetAttribLocation(programId, "aTextureCoord");

        progressLocation = GLES20.glGetUniformLocation(programId, "progress");
        ratioLocation = GLES20.glGetUniformLocation(programId, "ratio");

        fromLocation = GLES20.glGetUniformLocation(programId, "from");
        toLocation = GLES20.glGetUniformLocation(programId, "to");
    }

    /**
     * Draws one frame of the transition into the bound framebuffer at w by h; ratio is w / h in
     * float math, so 1920 by 1080 gives about 1.78.
     */
    public void render(
            int textureIdFrom, int textureIdTo, float progress, int w, int h)
    {

        TraceLog.trace("render start");
        GLES20.glViewport(0, 0, w, h);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f); // 背景颜色
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT); // 清除屏幕，刷新背景
        GLES20.glUseProgram(programId);

        // 设置顶点坐标值
        GLES20.glVertexAttribPointer(aPositionLocation, 2, GLES20.GL_FLOAT, false, 0, QuadBuffers.positions);
        GLES20.glEnableVertexAttribArray(aPositionLocation);

        // 设置 纹理坐标值
        GLES20.glVertexAttribPointer(aTextureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, QuadBuffers.texCoords);
        GLES20.glEnableVertexAttribArray(aTextureCoordLocation);

        // 把纹理id绑定到对应纹理单元上
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0); // 第0个纹理单元
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdFrom
        );
        GLES20.glUniform1i(fromLocation, 0); // 让纹理单元和对应的采样器变量绑定

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIdTo);
        GLES20.glUniform1i(toLocation, 1); // 让纹理单元和对应的采样器变量绑定

        GLES20.glUniform1f(progressLocation, progress);
        GLES20.glUniform1f(ratioLocation, (float) w / h);

        // Extra samplers go on unit 2 and above, so they leave the from and to bindings on units 0
        // and 1 untouched.
        applyUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(aPositionLocation);
        GLES20.glDisableVertexAttribArray(aTextureCoordLocation);

        // This unbinds only the last active unit, which is unit 1 or the last sampler unit set by
        // applyUniforms.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        TraceLog.trace("render end");
    }
}
