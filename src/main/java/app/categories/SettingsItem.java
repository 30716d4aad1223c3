/*
 * Holds one settings row's title, subtitle and whether its arrow icon is shown.
 */
package app.categories;

public class SettingsItem {

    public String title;
    public String subTitle;
    public boolean showArrow;

    public SettingsItem(String title, String subTitle, boolean showArrow){
        this.title = title;
        this.subTitle = subTitle;
        this.showArrow = showArrow;
    }

}
