package others;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

// The loading step: shows the flavour's icon, stored as "pref_icon", on the loading view.
public class Starting {

    public void start(Context context, View view, int chenhlech) {
        int icon = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_icon", 0);
        view.setBackgroundResource(icon);
    }
}
