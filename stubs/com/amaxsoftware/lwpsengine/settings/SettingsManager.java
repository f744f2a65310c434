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

    public void setWorkType(EWorkType workType) { this.workType = workType; }

    public List<SettingsItem> getItems() { return items; }

    public void init() {
        items.forEach(item -> item.setManager(this));
    }

    public SettingsItem getSettingsItemByKey(String key) { return items.stream().filter(item -> item.getKey().equals(key)).findFirst().orElse(null); }

    /** Nothing to do: the renderer applies this shared manager on every frame. */
    public void requestUpdate() {
    }

    public void apply(OGEContext ogeContext) {
        items.forEach(item -> item.apply(ogeContext));
    }
}
