// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
    @XStreamImplicit
    private List<SettingsItem> items = new ArrayList<>();
    private transient EWorkType workType;
    transient Runnable store;

    public void setWorkType(EWorkType workType) { this.workType = workType; }

    public List<SettingsItem> getItems() { return items; }

    public void init() {
        items.forEach(item -> item.setManager(this));
    }

    public SettingsItem getSettingsItemByKey(String key) {
        return items.stream().filter(item -> item.getKey().equals(key)).findFirst().orElse(null);
    }

    public void requestUpdate() {
        store.run();
    }

    public void apply(OGEContext ogeContext) {
        items.forEach(item -> item.apply(ogeContext));
    }
}
