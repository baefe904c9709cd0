/*
 * Abstract data-binding class for a layout of buttons, an image, linear layouts and text views. It
 * holds final references to twenty views and six @Bindable variables. A concrete subclass finds
 * the views in the inflated layout and passes them to the constructor, which stores each one once;
 * none can be reassigned afterwards. The setters are abstract, so storing a variable and updating
 * the views is left to that subclass, as TextContentBindingImpl.setTitle does for its title. The
 * getters only read the protected fields back.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variables of the layout that HomeHeaderBinding binds.
 */
public abstract class SementicItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageView ivProfile;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout llMenu;
    /**
     * Typed as a LinearLayout despite its name, so no text can be set on it directly.
     */
    @NonNull
    public final android.widget.LinearLayout dateText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.view.View menuLine;
    @NonNull
    public final android.widget.TextView subText4;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvPlace;
    @NonNull
    public final android.widget.TextView tvTeacher;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView menu6;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView tvLoginWelcome;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvDetail;
    @NonNull
    public final android.widget.TextView tvNote;
    @NonNull
    public final android.widget.TextView tvStatus;

    @Bindable
    @Nullable
    protected java.lang.String title;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.data.network.dto.Sementic semanticInfo;

    @Bindable
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * A primitive, so it starts as false, and getSelected can never return null.
     */
    @Bindable
    protected boolean selected;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.ui.listener.SementicListener listItem;

    @Bindable
    @Nullable
    protected com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 lectureDetail;

    /**
     * The binding component, root and _localFieldCount go straight to ViewDataBinding; the view
     * arguments follow in the same order as the fields they fill.
     */
    protected SementicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button actionButton,
        android.widget.ImageButton closeButton,
        android.widget.ImageView ivProfile,
        android.widget.LinearLayout contentLayout,
        android.widget.LinearLayout llMenu,
        android.widget.LinearLayout dateText,
        android.widget.LinearLayout headerLayout,
        android.view.View menuLine,
        android.widget.TextView subText4,
        android.widget.TextView tv,
        android.widget.TextView tvPlace,
        android.widget.TextView tvTeacher,
        android.widget.TextView tvTime,
        android.widget.TextView menu6,
        android.widget.TextView priceText,
        android.widget.TextView tvLoginWelcome,
        android.widget.TextView tvCount,
        android.widget.TextView tvDetail,
        android.widget.TextView tvNote,
        android.widget.TextView tvStatus) {
        // The base constructor has to run first; each final view field is then assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.ivProfile = ivProfile;
        this.contentLayout = contentLayout;
        this.llMenu = llMenu;
        this.dateText = dateText;
        this.headerLayout = headerLayout;
        this.menuLine = menuLine;
        this.subText4 = subText4;
        this.tv = tv;
        this.tvPlace = tvPlace;
        this.tvTeacher = tvTeacher;
        this.tvTime = tvTime;
        this.menu6 = menu6;
        this.priceText = priceText;
        this.tvLoginWelcome = tvLoginWelcome;
        this.tvCount = tvCount;
        this.tvDetail = tvDetail;
        this.tvNote = tvNote;
        this.tvStatus = tvStatus;
    }

    /**
     * Abstract here; the concrete binding decides how storing a title updates its views.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    public abstract void setSemanticInfo(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Sementic semanticInfo);

    @Nullable
    public com.telbemex.siwonlectureroom.data.network.dto.Sementic getSemanticInfo() {
        return semanticInfo;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return selected;
    }

    public abstract void setListItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.SementicListener listItem);

    @Nullable
    public com.telbemex.siwonlectureroom.ui.listener.SementicListener getListItem() {
        return listItem;
    }

    /**
     * Takes a HomeViewModel2, the same type that ViewMainAppbarBinding.setViewModel accepts.
     */
    public abstract void setLectureDetail(@Nullable com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 lectureDetail);

    @Nullable
    public com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 getLectureDetail() {
        return lectureDetail;
    }
}
