// Stand-in: see README. Reads its own XML: <scene eye ambient lightDirection lightColor>,
// <model name texture bump specular>, <object name model drawer position scale>.
package com.amaxsoftware.oge.configuration;

import android.util.Xml;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.lights.Lights;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Parameters;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationReader {
    private final OGEContext ogeContext;
    private final Map<String, Model> models = new HashMap<>();

    public ConfigurationReader(OGEContext ogeContext) { this.ogeContext = ogeContext; }

    public void readContextConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readSceneConfigurationFromAssets(String asset) {
        read(asset);
    }

    public void readResourcesSceneDir(String dir) {
        try {
            for (String file : ogeContext.getContext().getAssets().list(dir)) {
                read(dir + "/" + file);
            }
        } catch (IOException e) {
            throw new IllegalStateException(dir, e);
        }
    }

    private void read(String asset) {
        try (InputStream in = ogeContext.getContext().getAssets().open(asset)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    Parameters params = new Parameters();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        params.putString(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    readElement(parser.getName(), params);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(asset, e);
        }
    }

    private void readElement(String element, Parameters params) throws Exception {
        Lights lights = ogeContext.getLights();
        if (element.equals("scene")) {
            readFloats(params.get("eye"), ogeContext.getEye().getPosition());
            readFloats(params.get("ambient"), lights.getAmbientColor());
            readFloats(params.get("lightDirection"), lights.getDirectionalLight().getDirection());
            readFloats(params.get("lightColor"), lights.getDirectionalLight().getColor());
        } else if (element.equals("model")) {
            models.put(params.get("name"), new Model(loadTexture(params.get("texture")),
                    loadTexture(params.get("bump")), Float.parseFloat(params.get("specular"))));
        } else if (element.equals("object")) {
            IDrawer drawer = (IDrawer) Class.forName(params.get("drawer")).getConstructor().newInstance();
            drawer.init(ogeContext.getContext(), ogeContext, params);
            ogeContext.getObjects().put(params.get("name"), new SceneObject(models.get(params.get("model")),
                    ogeContext, drawer, readFloats(params.get("position"), new float[3]), Float.parseFloat(params.get("scale"))));
        }
    }

    private int loadTexture(String asset) throws IOException {
        return asset == null ? 0 : GLESUitls.loadTextureFromAssets(ogeContext.getContext(), asset);
    }

    private static float[] readFloats(String value, float[] into) {
        String[] parts = value.trim().split("\\s+");
        for (int i = 0; i < into.length; i++) {
            into[i] = Float.parseFloat(parts[i]);
        }
        return into;
    }
}
