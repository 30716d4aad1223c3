/*
 * Turns a list of SettingsItem objects into settings rows, each showing a title and subtitle. A
 * row titled Delete account gets red title text, and a row whose showArrow is false hides its
 * arrow icon. It keeps no state beyond the list, the inflater and the global object used for
 * logging.
 */
package app.categories;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvizo.R;

import common.ApplicationGlobal;

import java.util.ArrayList;

public class SettingsAdapter extends BaseAdapter {

    //var
    ArrayList<SettingsItem> items;
    LayoutInflater inflater;
    ApplicationGlobal global;

    //constructor
    public SettingsAdapter(Activity activity, ArrayList<SettingsItem> items){

        global = (ApplicationGlobal)activity.getApplicationContext();
        this.items = items;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A new row is inflated on every call and convertView is ignored, so the red text and
            // hidden arrow set below never carry over to another row.
            View view = this.inflater.inflate(R.layout.settings_adapter_views, null);
            TextView txtTitle = view.findViewById(R.id.txtSettingsTitle);
            TextView txtSubTitle = view.findViewById(R.id.txtSettingsSubTitle);
            ImageView imgArrow = view.findViewById(R.id.imgSettingsArrow);

            txtTitle.setText(this.items.get(position).title);
            txtSubTitle.setText(this.items.get(position).subTitle);

            // The match ignores case, so a title of "DELETE ACCOUNT" is coloured red as well.
            if (this.items.get(position).title.equalsIgnoreCase("Delete account"))
                txtTitle.setTextColor(Color.RED);

            if (!this.items.get(position).showArrow)
                imgArrow.setVisibility(View.GONE);

            return view;
        }
        catch (Exception e){
            global.logMessage("SettingsAdapter:getView: Exception with: " + e.toString());
            return null;
        }

    }

}
