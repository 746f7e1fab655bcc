/*
 * Value holder for one navigation entry: an int id, a title, an int icon, optional action data and
 * a click callback. equals, hashCode and toString cover all five fields, so two items are equal
 * only when every field matches, including the callback under its own equals.
 */
package ir.cyvaria.libcore.utils.widget;

import app.payment.model.ActionData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationItem {

    private final int id;

    private final String title;

    private final int icon;

    /**
     * The only field without a null check; equals and hashCode handle null here.
     */
    private final ActionData actionData;

    private final Function0<Unit> clickListener;

    /**
     * Null title or clickListener throws at construction.
     */
    public NavigationItem(int id, String title, int icon, ActionData actionData, Function0<Unit> clickListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.actionData = actionData;
        this.clickListener = clickListener;
    }

    public final ActionData getActionData() {
        return this.actionData;
    }

    public final Function0<Unit> getClickListener() {
        return this.clickListener;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once; otherwise each field is compared in order and
        // the first mismatch gives false.
        if (this != obj) {
            if (obj instanceof NavigationItem) {
                NavigationItem navigationItem = (NavigationItem) obj;
                if (this.id == navigationItem.id && Intrinsics.areEqual(this.title, navigationItem.title) && this.icon == navigationItem.icon && Intrinsics.areEqual(this.actionData, navigationItem.actionData) && Intrinsics.areEqual(this.clickListener, navigationItem.clickListener)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain with wrapping int overflow. Example: id 2, title "", icon
        // 3, null actionData gives ((2*31+0)*31+3)*31 = 59675, then 59675*31 = 1849925, plus the
        // callback's hash.
        int i = this.id * 31;
        String title = this.title;
        int i2 = ((i + (title != null ? title.hashCode() : 0)) * 31 + this.icon) * 31;
        ActionData actionData = this.actionData;
        int i3 = (i2 + (actionData != null ? actionData.hashCode() : 0)) * 31;
        Function0<Unit> clickListener = this.clickListener;
        return i3 + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NavigationItem(id=" + this.id + ", title=" + this.title + ", icon=" + this.icon + ", actionData=" + this.actionData + ", clickListener=" + this.clickListener + ")";
    }
}
