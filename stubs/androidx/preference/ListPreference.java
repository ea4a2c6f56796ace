// Stand-in for androidx.preference.ListPreference: its entry is the label of the entry value that
// equals its value.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CharSequence getEntry() {
        if (value == null || entryValues == null || entries == null) {
            return null;
        }
        // Duplicate entry values give the first match here; ListPreference searches backward,
        // giving the last.
        for (int i = 0; i < entryValues.length; i++) {
            if (TextUtils.equals(entryValues[i], value)) {
                return entries[i];
            }
        }
        return null;
    }
}
