// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CheckBox")
public class CheckBoxItem extends SettingsItem {
    private boolean state;
    private String object;

    public boolean getState() { return state; }

    public void updateState(boolean state) { this.state = state; }

    @Override
    public void apply(OGEContext ogeContext) {
        ogeContext.getObjects().get(object).setVisible(state);
    }
}
