/*
 * Holds the one settings manager shared by the wallpaper renderer and the settings screen, and
 * defines two custom settings items that the manager reads from settings.xml. Bg swaps the
 * background sphere's texture when the chosen asset changes. FastConfig shows a short list of
 * options that mirrors three checkbox settings, which it finds through the shared manager, and on
 * save writes the choices back to them.
 */
package com.fentetra.space;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API {
    /**
     * Created once by getSettings and read by every later caller, including FastConfig.getCBItem,
     * which needs it set before use.
     */
    private static SettingsManager settings;

    /**
     * Synchronized so concurrent first calls build only one manager; if reading settings.xml
     * throws, the field stays null and the next call tries again.
     */
    public static synchronized SettingsManager getSettings(Context context){
        if (settings == null){
            try {
                SettingsReader sr = new SettingsReader();
                // Registers the two nested classes so their XStream aliases in settings.xml map to
                // Bg and FastConfig.
                sr.setAdditionalClassesWithAnnonations(new Class[]{Bg.class, FastConfig.class});
                settings = sr.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }
        return  settings;
    }

    @XStreamAlias("Bg")
    public static class Bg extends OptionsListItem{
        /**
         * Key under which the last applied asset name is kept in the shared OGE parameters, so
         * repeated apply calls skip an unchanged selection.
         */
        String lastUsedKey = "lastUsedBG";

        @Override
        public void apply(OGEContext ogeContext) {
            // Expects at least one selected key; the first is used as the asset path of the new
            // texture.
            String key = getSelectedKeys().get(0);
            if (! key.equals(ogeContext.getParams().get(lastUsedKey))) {
                // Stored before loading, so a load that throws is not tried again until the
                // selection changes.
                ogeContext.getParams().putString(lastUsedKey, key);
                SceneObject sphere = ogeContext.getObjects().get("bg.sphere");
                //free up existing texture
                if (sphere.getModel().getTexture() > 0) {
                    // A texture id above zero names an existing GL texture, so it is freed before
                    // the new one replaces it.
                    GLESUitls.deleteTexture(sphere.getModel().getTexture());
                }

                try {
                    sphere.getModel().setTexture(GLESUitls.loadTextureFromAssets(ogeContext.getContext(), key));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @XStreamAlias("FastConfig")
    public static class FastConfig extends OptionsListItem{
        /**
         * Pairs of option id and the key of the checkbox setting that option mirrors.
         */
        protected String[][] items = new String[][] {
                {"sparks", "sparks.enabled"},
                {"asteroids", "asteroids.enabled"},
                {"asteroids.front", "asteroids.front.enabled"}
        };

        /**
         * Sets each mirrored checkbox to whether its option id is among the checked options,
         * compared ignoring case, then asks the manager to update; with only sparks checked,
         * sparks.enabled becomes true and both asteroid checkboxes false.
         */
        @Override
        public void save() {
            List<String> selectedOptions =  new ArrayList<>();
            for(SettingsListOption opt : options){
                if (opt.isChecked()){
                    selectedOptions.add(opt.getId());
                }
            }


            for (String[] item : items){
                getCBItem(item[1]).updateState(optsListContainsKey(selectedOptions, item[0]));
            }

            this.getManager().requestUpdate();
        }

        protected boolean optsListContainsKey(List<String> list, String key){
            for (String i : list){
                if (key.equalsIgnoreCase(i))
                    return true;
            }
            return false;
        }

        /**
         * Looks the checkbox up in the shared manager by key; the item under that key must be a
         * CheckBoxItem or the cast throws.
         */
        protected CheckBoxItem getCBItem(String key){
            return (CheckBoxItem)settings.getSettingsItemByKey(key);
        }

        /**
         * Returns the mirrored checkbox state for an option id, or false when the id is not in
         * items.
         */
        protected boolean isItemChecked(String key){
            for (String[] item : items){
                if (item[0].equalsIgnoreCase(key)){
                    return getCBItem(item[1]).getState();
                }
            }
            return false;
        }

        /**
         * Refreshes each option's checked flag from its checkbox before the list is shown, so the
         * list reflects the current checkbox values.
         */
        @Override
        public List<SettingsListOption> getOptions() {
            List<SettingsListOption> opts = super.getOptions();
            for (SettingsListOption item : opts) {
                item.setChecked(isItemChecked(item.getId()));
            }
            return options;
        }
    }
}
