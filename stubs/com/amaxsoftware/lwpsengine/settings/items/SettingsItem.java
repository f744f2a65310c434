// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;

public abstract class SettingsItem {
    private String key;
    private String title;
    private transient SettingsManager manager;

    public String getKey() { return key; }

    public String getTitle() { return title; }

    public SettingsManager getManager() { return manager; }

    public void setManager(SettingsManager manager) { this.manager = manager; }

    public void apply(OGEContext ogeContext) {
    }

    public void save() {
        manager.requestUpdate();
    }
}
