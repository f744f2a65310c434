// Stand-in: see README.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SettingsItem;

import java.util.function.Consumer;

public abstract class SettingsActivity extends Activity {
    private LinearLayout list;

    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (displayAds()) {
            createAdsManager();
        }
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
        showItems();
    }

    private void showItems() {
        list.removeAllViews();
        for (SettingsItem item : getSettingsManager().getItems()) {
            if (item instanceof CheckBoxItem) {
                CheckBoxItem checkBox = (CheckBoxItem) item;
                addButton(new CheckBox(this), item, item.getTitle(), checkBox.getState(), checkBox::updateState);
            } else if (item instanceof OptionsListItem) {
                OptionsListItem options = (OptionsListItem) item;
                TextView title = new TextView(this);
                title.setText(item.getTitle());
                list.addView(title);
                for (SettingsListOption option : options.getOptions()) {
                    CompoundButton button = options.isMultiple() ? new CheckBox(this) : new RadioButton(this);
                    addButton(button, item, option.getTitle(), option.isChecked(), checked -> {
                        if (!options.isMultiple()) {
                            options.getOptions().forEach(other -> other.setChecked(false));
                        }
                        option.setChecked(checked);
                    });
                }
            }
        }
    }

    /** A change sets the item, saves it and lists the items again. */
    private void addButton(CompoundButton button, SettingsItem item, String text, boolean checked, Consumer<Boolean> change) {
        button.setText(text);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            change.accept(isChecked);
            item.save();
            showItems();
        });
        list.addView(button);
    }
}
