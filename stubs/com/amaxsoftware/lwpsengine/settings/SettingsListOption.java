// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("option")
public class SettingsListOption {
    private String id;
    private String title;
    private boolean checked;

    public String getId() { return id; }

    public String getTitle() { return title; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }
}
