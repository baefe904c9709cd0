/*
 * Binds a header row to a title string, a HomeViewModel2, a click listener, a Sementic record, a
 * SementicListener and a selected flag. Each setter ORs one bit into mDirtyFlags and requests a
 * rebind: 0x8 title, 0x10 view model, 0x20 click listener, 0x40 Sementic, 0x80 list listener and
 * 0x100 selected, while invalidateAll sets 0x200. executeBindings registers the view model's
 * loading, busy and content fields, whose changes return through onFieldChange as bits 0x1, 0x2
 * and 0x4. It then tests masks of these bits and updates only the affected views.
 */
package com.telbemex.siwonlectureroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telbemex.siwonlectureroom.R;
import app.binding.click.BindingClickListener;

public class HomeHeaderBinding extends SementicItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have no expressions and are found by id into slots 18 to 21 of the
        // 22-slot array; slots 0 to 17 hold the tagged views.
        sViewsWithIds.put(R.id.iv_profile, 18);
        sViewsWithIds.put(R.id.tv_login_welcome, 19);
        sViewsWithIds.put(R.id.menu_line, 20);
        sViewsWithIds.put(R.id.ll_menu, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200, which every
     * top-level mask in executeBindings includes, so the first pass updates every view.
     */
    private long mDirtyFlags = -1L;

    public HomeHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed fields handled in onFieldChange. The casts rely on the
        // slot order that mapBindings produced.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
        );
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.menu6.setTag(null);
        // The root and slot 2 are not passed to super, so this class keeps its own references to
        // them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv.setTag(null);
        this.subText4.setTag(null);
        this.dateText.setTag(null);
        this.tvTime.setTag(null);
        this.tvPlace.setTag(null);
        this.tvTeacher.setTag(null);
        this.priceText.setTag(null);
        this.tvCount.setTag(null);
        this.tvStatus.setTag(null);
        this.tvNote.setTag(null);
        this.tvDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the field bits set by onFieldChange.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false. Id 68 is cast to Boolean and unboxed into setSelected's
        // boolean, so a null value throws NullPointerException.
        if (171 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (101 == variableId) {
            setLectureDetail((com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (143 == variableId) {
            setSemanticInfo((com.telbemex.siwonlectureroom.data.network.dto.Sementic) variable);
        }
        else if (144 == variableId) {
            setListItem((com.telbemex.siwonlectureroom.ui.listener.SementicListener) variable);
        }
        else if (68 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setSemanticInfo(@Nullable com.telbemex.siwonlectureroom.data.network.dto.Sementic SemanticInfo) {
        this.semanticInfo = SemanticInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Bit 0x80 appears in no mask in executeBindings. The list listener is read only in
     * handleClick, so changing it refreshes no view.
     */
    @Override
    public void setListItem(@Nullable com.telbemex.siwonlectureroom.ui.listener.SementicListener ListItem) {
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setLectureDetail(@Nullable com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 LectureDetail) {
        this.lectureDetail = LectureDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    // Methods for flags
    private boolean onFlagOneChanged(androidx.databinding.ObservableField<java.lang.Boolean> flagOne, int fieldId) {
        // Only field id 0, the id an ObservableField reports when its value is replaced, marks bit
        // 0x1 and returns true to request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagTwoChanged(androidx.databinding.ObservableField<java.lang.Boolean> flagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for loading,
        // 1 for busy, 2 for content. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlagOneChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFlagTwoChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps changes that arrive during binding for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvandroidStringMsgLoginidTitle = null;
        java.lang.String title = this.title;
        com.telbemex.siwonlectureroom.viewmodel.HomeViewModel2 lectureDetail = this.lectureDetail;
        boolean flagOneLectureDetailBoolean = false;
        java.lang.String lectureDetailTitleBannerMessage = null;
        boolean flagOne = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.telbemex.siwonlectureroom.data.network.dto.Sementic semanticInfo = this.semanticInfo;
        boolean selected = this.selected;
        androidx.databinding.ObservableField<java.lang.Boolean> flag1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> flag2 = null;
        boolean flag2Boolean = false;
        androidx.databinding.ObservableField<java.lang.String> text = null;
        java.lang.String actionbuttonandroidStringEnterLectureRoomActionButtonAndroidStringContinuePlay = null;
        java.lang.String semanticInfoLectureEdate = null;
        java.lang.String tvTimeandroidStringLectureDateFormat = null;
        boolean notSelected = false;
        java.lang.String semanticInfoLectureName = null;
        java.lang.String tvTitleandroidStringEmptyContinueLectureMsgTitleSemanticInfoContentsName = null;
        java.lang.String semanticInfoContentsName = null;

        // 0x208 is the title bit or full invalidation; the title is inserted into
        // msg_loginid_format for tvTeacher.
        if ((dirtyFlags & 0x208L) != 0) {

                // read @string/msg_loginid_format
                tvandroidStringMsgLoginidTitle = tvTeacher.getResources().getString(R.string.msg_loginid_format, title);
        }
        // 0x217 joins every input that reads the view model: its own bit 0x10, the three field
        // bits and 0x200. Each inner block narrows the test to a single field.
        if ((dirtyFlags & 0x217L) != 0) {


            if ((dirtyFlags & 0x211L) != 0) {

                    if (lectureDetail != null) {
                        // read lectureDetail.loading
                        flag1 = lectureDetail.getLoading();
                    }
                    // Registering on each pass moves the observer to the field currently held by
                    // the view model. When the view model is null, flag1 stays null and any
                    // earlier registration in slot 0 is dropped.
                    updateRegistration(0, flag1);


                    // safeUnbox turns a null Boolean into false. A missing view model or empty
                    // field therefore counts as not loading: contentLayout receives true, and
                    // headerLayout, mboundView2 and tvTeacher receive false.
                    if (flag1 != null) {
                        // read lectureDetail.loading.get()
                        flagOne = androidx.databinding.ViewDataBinding.safeUnbox(flag1.get());
                    }
                    // read !lectureDetail.loading.get()
                    flagOneLectureDetailBoolean = !flagOne;
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (lectureDetail != null) {
                        // read lectureDetail.busy
                        flag2 = lectureDetail.getBusy();
                    }
                    // Slot 1 follows the busy field the same way; a null field leaves flag2Boolean
                    // false, so menu6 is passed false.
                    updateRegistration(1, flag2);


                    if (flag2 != null) {
                        // read lectureDetail.busy.get()
                        flag2Boolean = androidx.databinding.ViewDataBinding.safeUnbox(flag2.get());
                    }
            }
            if ((dirtyFlags & 0x214L) != 0) {

                    if (lectureDetail != null) {
                        // read lectureDetail.content
                        text = lectureDetail.getContent();
                    }
                    // Content is a String field, so nothing is unboxed, and a null value reaches
                    // subText4 as is.
                    updateRegistration(2, text);


                    if (text != null) {
                        // read lectureDetail.content.get()
                        lectureDetailTitleBannerMessage = text.get();
                    }
            }
        }
        // 0x340 is the Sementic bit, the selected bit or full invalidation. Setting 0x800 or 0x400
        // records the branch of selected, so contents_name is read only when selected is false.
        // With selected true, tv shows empty_continue_lecture_msg and the button
        // enter_lecture_room; with false, tv shows contents_name and the button continue_play.
        if ((dirtyFlags & 0x340L) != 0) {

                if(selected) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if((dirtyFlags & 0x300L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The button label and notSelected depend only on selected. A Sementic change
                // alone (0x40 without 0x100 or 0x200) skips them, and the update block at 0x300 is
                // skipped too.
                if ((dirtyFlags & 0x300L) != 0) {

                    // read selected ? @string/enter_lecture_room : @string/continue_play
                    actionbuttonandroidStringEnterLectureRoomActionButtonAndroidStringContinuePlay = ((selected) ? (actionButton.getResources().getString(R.string.enter_lecture_room)) : (actionButton.getResources().getString(R.string.continue_play)));


                    // read !selected
                    notSelected = !selected;
                }
            if ((dirtyFlags & 0x400L) != 0) {

                    if (semanticInfo != null) {
                        // read semanticInfo.contentsName
                        semanticInfoContentsName = semanticInfo.getContents_name();
                    }
            }


                    // read selected ? @string/empty_continue_lecture_msg : semanticInfo.contentsName
                    tvTitleandroidStringEmptyContinueLectureMsgTitleSemanticInfoContentsName = ((selected) ? (tv.getResources().getString(R.string.empty_continue_lecture_msg)) : (semanticInfoContentsName));
        }
        // A null Sementic leaves edate and name null. lecture_date_format is still formatted with
        // that null argument, and tvPlace receives null.
        if ((dirtyFlags & 0x240L) != 0) {

                if (semanticInfo != null) {
                    // read semanticInfo.lectureEdate
                    semanticInfoLectureEdate = semanticInfo.getLecture_edate();
                    // read semanticInfo.lectureName
                    semanticInfoLectureName = semanticInfo.getLecture_name();
                }
                // read @string/lecture_date_format
                tvTimeandroidStringLectureDateFormat = tvTime.getResources().getString(R.string.lecture_date_format, semanticInfoLectureEdate);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The action button's callback and the green login text on priceText depend on no
            // variable, so they are set only on full invalidation.
            this.actionButton.setOnClickListener(mCallback5);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setColoredText(this.priceText, this.priceText.getResources().getString(R.string.login), androidx.databinding.ViewDataBinding.getColorFromResource(this.priceText, R.color.color_green_text));
        }
        if ((dirtyFlags & 0x300L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionbuttonandroidStringEnterLectureRoomActionButtonAndroidStringContinuePlay);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setShown(this.tvTime, notSelected);
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.setShown(this.tvPlace, notSelected);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The same clickListener, which may be null, goes to all eight views whenever it
            // changes or on full invalidation.
            this.closeButton.setOnClickListener(clickListener);
            this.dateText.setOnClickListener(clickListener);
            this.tvTeacher.setOnClickListener(clickListener);
            this.priceText.setOnClickListener(clickListener);
            this.tvCount.setOnClickListener(clickListener);
            this.tvStatus.setOnClickListener(clickListener);
            this.tvNote.setOnClickListener(clickListener);
            this.tvDetail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // headerLayout, mboundView2 and tvTeacher follow loading, while contentLayout receives
            // the negation, so the two groups always get opposite values.
            com.telbemex.player.ui.BindingAdapters.setVisible(this.headerLayout, flagOne);
            com.telbemex.player.ui.BindingAdapters.setVisible(this.contentLayout, flagOneLectureDetailBoolean);
            com.telbemex.player.ui.BindingAdapters.setVisible(this.mboundView2, flagOne);
            com.telbemex.player.ui.BindingAdapters.setVisible(this.tvTeacher, flagOne);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            com.telbemex.player.ui.BindingAdapters.setVisible(this.menu6, flag2Boolean);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, tvTitleandroidStringEmptyContinueLectureMsgTitleSemanticInfoContentsName);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText4, lectureDetailTitleBannerMessage);
            // formatMessage receives the same content string after setText has placed it in
            // subText4.
            com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters.formatMessage(this.subText4, lectureDetailTitleBannerMessage);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeandroidStringLectureDateFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlace, semanticInfoLectureName);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // tvTeacher's text follows the title, while its visibility above follows loading.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, tvandroidStringMsgLoginidTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // semanticInfo
        com.telbemex.siwonlectureroom.data.network.dto.Sementic semanticInfo = this.semanticInfo;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;
        // listItem
        com.telbemex.siwonlectureroom.ui.listener.SementicListener listItem = this.listItem;



        // semanticInfo is read at click time and may be null; with no list listener the tap does
        // nothing.
        listItemJavaLangObjectNull = (listItem) != (null);
        if (listItemJavaLangObjectNull) {


            listItem.onSementicClick(semanticInfo);
        }
    }

}
