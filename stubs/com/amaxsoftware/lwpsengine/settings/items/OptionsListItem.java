// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class OptionsListItem extends SettingsItem {
    @XStreamImplicit
    protected List<SettingsListOption> options = new ArrayList<>();
    private boolean multiple;

    public List<SettingsListOption> getOptions() { return options; }

    public boolean isMultiple() { return multiple; }

    public List<String> getSelectedKeys() {
        return options.stream().filter(SettingsListOption::isChecked).map(SettingsListOption::getId)
                .collect(Collectors.toList());
    }
}
