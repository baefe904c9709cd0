/*
 * Binds the home screen's layout to its variables. Each setter stores a value, sets its own bit in
 * the shared mDirtyFlags mask and requests a rebind. executeBindings later copies and clears that
 * mask and pushes only the changed values into views. Three ObservableBoolean fields of the
 * mission presenter are watched through updateRegistration, so their changes set dirty bits
 * through onFieldChange without any setter call. Two fixed click callbacks reach the presenter's
 * word controller through handleClick, and one outside listener is shared by the other clickable
 * views. invalidateAll, which the constructor calls, sets the only bit that reaches every block of
 * executeBindings.
 */
package com.telbemex.siwonlectureroom.binding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvelio.tortator.model.dto.WordData;
import com.obvelio.tortator.util.TortaTorUtil;
import com.telbemex.siwonlectureroom.R;
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture;
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo;
import com.telbemex.siwonlectureroom.data.network.dto.HomeNewState;
import app.binding.click.BindingClickListener;
import com.telbemex.siwonlectureroom.ui.HomeFragment;
import com.telbemex.siwonlectureroom.ui.adapter.BindingAdapters;
import com.telbemex.siwonlectureroom.util.ApiHelper;
import com.telbemex.siwonlectureroom.util.DateUtils;
import com.telbemex.siwonlectureroom.viewmodel.HomeViewModel;
import com.telbemex.siwonlectureroom.viewmodel.TortaTorMissionPresenter;
import text.span.UiHelpers;
import app.word.listener.WordEventListener;

/**
 * Implements ClickHandler so the two BindingClickListener instances built in the constructor can
 * call handleClick with source ids 1 and 2. The variable fields such as mFlag and mLabel, and the
 * named view references, come from HomeNewBinding; this class fills and reads them.
 */
public class HomeBindingImpl extends HomeNewBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts are merged into this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to a fixed slot in the bindings array,
     * so mapBindings can put them at slots 51 to 96 after the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot must be unique and below the 97 passed to mapBindings. The constructor
        // indexes the array by these same numbers, so renumbering one side without the other hands
        // the wrong view to a field or fails a cast.
        sViewsWithIds.put(R.id.cl_home, 51);
        sViewsWithIds.put(R.id.tv_banner_count, 52);
        sViewsWithIds.put(R.id.tv_card_message, 53);
        sViewsWithIds.put(R.id.rv_banner_card, 54);
        sViewsWithIds.put(R.id.view_divider_banner, 55);
        sViewsWithIds.put(R.id.cl_user_data_current, 56);
        sViewsWithIds.put(R.id.tv_current, 57);
        sViewsWithIds.put(R.id.tv_balloon_popup, 58);
        sViewsWithIds.put(R.id.tl_user_current, 59);
        sViewsWithIds.put(R.id.tv_progress_rate, 60);
        sViewsWithIds.put(R.id.tv_rate, 61);
        sViewsWithIds.put(R.id.tv_lecture_complate, 62);
        sViewsWithIds.put(R.id.tv_lecture_last, 63);
        sViewsWithIds.put(R.id.tv_lecture_continue, 64);
        sViewsWithIds.put(R.id.cl_user_data_lecture, 65);
        sViewsWithIds.put(R.id.tv_continue_lecture, 66);
        sViewsWithIds.put(R.id.cl_lecture_recently, 67);
        sViewsWithIds.put(R.id.cl_lecture_next, 68);
        sViewsWithIds.put(R.id.view_divider_user_data, 69);
        sViewsWithIds.put(R.id.view_divider_today_mission_title, 70);
        sViewsWithIds.put(R.id.cl_today_mission, 71);
        sViewsWithIds.put(R.id.cl_today_mission_need_login_top, 72);
        sViewsWithIds.put(R.id.iv_mission, 73);
        sViewsWithIds.put(R.id.tv_info1, 74);
        sViewsWithIds.put(R.id.rv_mission_list, 75);
        sViewsWithIds.put(R.id.ll_start_btn_layout, 76);
        sViewsWithIds.put(R.id.cl_today_mission_wrong, 77);
        sViewsWithIds.put(R.id.tv_today_mission_wrong, 78);
        sViewsWithIds.put(R.id.view_divider_today_mission, 79);
        sViewsWithIds.put(R.id.view_divider_free_lecture_title, 80);
        sViewsWithIds.put(R.id.rv_free_lecture, 81);
        sViewsWithIds.put(R.id.view_divider_free_lecture0, 82);
        sViewsWithIds.put(R.id.view_divider_free_lecture1, 83);
        sViewsWithIds.put(R.id.view_divider_free_lecture2, 84);
        sViewsWithIds.put(R.id.view_divider_free_lecture3, 85);
        sViewsWithIds.put(R.id.view_divider_free_lecture_show_all, 86);
        sViewsWithIds.put(R.id.tv_lecture_new_update, 87);
        sViewsWithIds.put(R.id.rv_lecture_update, 88);
        sViewsWithIds.put(R.id.cl_bottom_banner, 89);
        sViewsWithIds.put(R.id.iv_obvelio_face, 90);
        sViewsWithIds.put(R.id.tv_bottom_banner_text2, 91);
        sViewsWithIds.put(R.id.tv_weekday, 92);
        sViewsWithIds.put(R.id.tv_weekday_time, 93);
        sViewsWithIds.put(R.id.tv_holiday, 94);
        sViewsWithIds.put(R.id.tv_holiday_time, 95);
        sViewsWithIds.put(R.id.tv_holiday_info, 96);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Teacher text for movInfo, formatted through teacher_format and refreshed by bit 0x2000.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Teacher text for secondMovInfo, refreshed by bit 0x100.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Mission button: its text switches between start and continue, and its click is callback
     * source 1.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Answer button: it fires callback source 2 and is visible only while the presenter's loading
     * field is true.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Progress bar fed from the state's access rate, or 0 when there is none.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are final, created once in the constructor, and attached to their buttons
     * only during a full rebind. This one carries source id 2, which handleClick maps to
     * onWordAnswered.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Resolves all 97 slots in one walk over root, then passes the array to the private
     * constructor, which casts each slot to its view type.
     */
    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the count of observable slots, matching cases 0 to 2 in
     * onFieldChange. A slot holding a view of another type than its cast expects throws
     * ClassCastException here, during construction.
     */
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[81]
            , (androidx.recyclerview.widget.RecyclerView) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (android.widget.TableLayout) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[84]
            , (android.view.View) bindings[85]
            , (android.view.View) bindings[86]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[79]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[69]
            );
        // These tags only served mapBindings in finding the tagged views; clearing them leaves
        // each view's tag free for other use.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.movieLayout.setTag(null);
        this.lectureLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.overlayFrame.setTag(null);
        this.posterImage.setTag(null);
        this.thumbnailImage.setTag(null);
        this.iconImage.setTag(null);
        this.badgeImage.setTag(null);
        this.arrowImage.setTag(null);
        this.playImage.setTag(null);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.tagLayout.setTag(null);
        // Views without a field in HomeNewBinding are taken from their slots here; slot 0 is the
        // root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.durationView.setTag(null);
        this.ratingView.setTag(null);
        this.teacherView.setTag(null);
        this.countView.setTag(null);
        this.categoryView.setTag(null);
        this.hashtagView.setTag(null);
        this.moreView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        this.rankView.setTag(null);
        this.speakerView.setTag(null);
        this.pointView.setTag(null);
        this.seatView.setTag(null);
        this.roomView.setTag(null);
        this.amountView.setTag(null);
        this.couponView.setTag(null);
        this.discountView.setTag(null);
        this.deadlineView.setTag(null);
        this.labelView.setTag(null);
        this.summaryView.setTag(null);
        this.detailView.setTag(null);
        this.buttonView.setTag(null);
        this.noteView.setTag(null);
        this.memoView.setTag(null);
        this.footerView.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 2);
        // The first full rebind is what first fills every view; until it runs, the views show only
        // their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. The pending bits are replaced by the
                // full-rebind bit 0x10000, which every mask in executeBindings includes, so no
                // pending update is lost. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits set by the observable callbacks;
        // executeBindings resets the mask to zero when it starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are the same property ids the setters pass to notifyPropertyChanged. An unknown
        // id changes nothing and returns false, so the caller can tell the variable was not taken.
        // A value of the wrong type for a known id throws ClassCastException at its cast.
        boolean variableSet = true;
        if (77 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else if (171 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setFirstLecture((com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture) variable);
        }
        else if (14 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (30 == variableId) {
            setTitleText((android.text.SpannableStringBuilder) variable);
        }
        else if (111 == variableId) {
            setSecondMovInfo((com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo) variable);
        }
        else if (58 == variableId) {
            setThirdLecture((com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture) variable);
        }
        else if (64 == variableId) {
            setStatus((HomeViewModel) variable);
        }
        else if (57 == variableId) {
            setSecondLecture((com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture) variable);
        }
        else if (172 == variableId) {
            setState((com.telbemex.siwonlectureroom.data.network.dto.HomeNewState) variable);
        }
        else if (29 == variableId) {
            setMovInfo((com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo) variable);
        }
        else if (104 == variableId) {
            setCategory((TortaTorMissionPresenter) variable);
        }
        else if (112 == variableId) {
            setSubtitleText((android.text.SpannableStringBuilder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            // Each setter keeps the same order: store the field, set its dirty bit under the lock,
            // notify observers of this binding, then request a rebind, so the new value is in
            // place before executeBindings reads it. Bit 0x8 is read only by the 0x10008 masks and
            // drives the three visibility calls.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x10 rebuilds the user-current text in footerView and colors the label inside
            // it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setFirstLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture FirstLecture) {
        this.mFirstLecture = FirstLecture;
        synchronized(this) {
            // Bit 0x20 reloads the first lecture card's thumbnail and its two texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable HomeViewModel Status) {
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 reattaches the shared listener to every view in the 0x10040 block.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable android.text.SpannableStringBuilder TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            // Bit 0x80 sends titleText to subtitleView.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSecondLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture SecondLecture) {
        this.mSecondLecture = SecondLecture;
        synchronized(this) {
            // Bit 0x800 reloads the second lecture card.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setMovInfo(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo MovInfo) {
        this.mMovInfo = MovInfo;
        synchronized(this) {
            // Bit 0x2000 recomputes the teacher text, image URL and name shown in mboundView13,
            // closeImage and seatView.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable TortaTorMissionPresenter Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x4000 re-reads and re-registers all three presenter observables, so replacing
            // the presenter moves the listeners from the old presenter's fields to the new one's.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setThirdLecture(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewFreeLecture ThirdLecture) {
        this.mThirdLecture = ThirdLecture;
        synchronized(this) {
            // Bit 0x200 reloads the third lecture card.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1000 reruns the whole state block: progress bar, day text, attendance, last
            // day and both rates.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setSecondMovInfo(@Nullable com.telbemex.siwonlectureroom.data.network.dto.HomeNewMovInfo SecondMovInfo) {
        this.mSecondMovInfo = SecondMovInfo;
        synchronized(this) {
            // Bit 0x100 recomputes the second movie texts and image URL.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable android.text.SpannableStringBuilder SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            // Bit 0x8000 sends subtitleText to detailView.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for playing, 1 for loading, 2
        // for completed. Returning true tells the base class a rebind is needed; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCompleted((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaying(androidx.databinding.ObservableBoolean Playing, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0. Only that id sets
        // bit 0x1, which reruns the overlay visibility without re-reading the other presenter
        // fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns the loading read and the answer button's visibility. Because
                    // 0x14006 includes it, the completed read and the mission button text also
                    // rerun.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompleted(androidx.databinding.ObservableBoolean Completed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reruns the completed read and the mission button text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is read into a local once, so all blocks of this pass work from the same
        // values even if a setter runs meanwhile.
        Boolean flag = mFlag;
        String label = mLabel;
        HomeNewFreeLecture firstLecture = mFirstLecture;
        View.OnClickListener clickListener = mClickListener;
        SpannableStringBuilder titleText = mTitleText;
        HomeNewMovInfo secondMovInfo = mSecondMovInfo;
        HomeNewFreeLecture thirdLecture = mThirdLecture;
        HomeNewFreeLecture secondLecture = mSecondLecture;
        HomeNewState state = mState;
        HomeNewMovInfo movInfo = mMovInfo;
        TortaTorMissionPresenter category = mCategory;
        SpannableStringBuilder subtitleText = mSubtitleText;

        boolean flagValue = false;
        boolean notFlag = false;
        // safeUnbox turns a null flag into false, so an unset flag gives flagValue false and
        // notFlag true.
        if ((dirtyFlags & 0x10008L) != 0) {
            flagValue = ViewDataBinding.safeUnbox(flag);
            notFlag = !flagValue;
        }
        String userCurrentText = null;
        if ((dirtyFlags & 0x10010L) != 0) {
            // The label is the format argument of home_user_current; the same label is colored
            // inside the result at the end of this method.
            userCurrentText = footerView.getResources().getString(R.string.home_user_current, label);
        }
        String firstLectureCname = null;
        String firstLectureLname = null;
        String firstLectureThumbnail = null;
        // When firstLecture is null the three strings stay null, so the card's texts and thumbnail
        // are set from null instead of keeping old values.
        if ((dirtyFlags & 0x10020L) != 0 && firstLecture != null) {
            firstLectureCname = firstLecture.getCname();
            firstLectureLname = firstLecture.getLname();
            firstLectureThumbnail = firstLecture.getThumbnail();
        }
        String secondMovInfoLname = null;
        String secondMovInfoTeacherText = null;
        String secondMovInfoImageUrl = null;
        // Unlike the lecture cards, the teacher text and image URL are still computed for a null
        // secondMovInfo, from null arguments.
        if ((dirtyFlags & 0x10100L) != 0) {
            String secondMovInfoSite = null;
            String secondMovInfoPerson = null;
            String secondMovInfoThumbnail = null;
            if (secondMovInfo != null) {
                secondMovInfoLname = secondMovInfo.getLname();
                secondMovInfoSite = secondMovInfo.getSite();
                secondMovInfoPerson = secondMovInfo.getPerson();
                secondMovInfoThumbnail = secondMovInfo.getThumbnail();
            }
            secondMovInfoTeacherText = mboundView18.getResources().getString(R.string.teacher_format, secondMovInfoPerson);
            // The image URL comes from ApiHelper.firstNonEmpty with the thumbnail passed first and
            // the site second.
            secondMovInfoImageUrl = ApiHelper.firstNonEmpty(secondMovInfoThumbnail, secondMovInfoSite);
        }
        String thirdLectureLname = null;
        String thirdLectureCname = null;
        String thirdLectureThumbnail = null;
        if ((dirtyFlags & 0x10200L) != 0 && thirdLecture != null) {
            thirdLectureLname = thirdLecture.getLname();
            thirdLectureCname = thirdLecture.getCname();
            thirdLectureThumbnail = thirdLecture.getThumbnail();
        }
        String secondLectureThumbnail = null;
        String secondLectureLname = null;
        String secondLectureCname = null;
        if ((dirtyFlags & 0x10800L) != 0 && secondLecture != null) {
            secondLectureThumbnail = secondLecture.getThumbnail();
            secondLectureLname = secondLecture.getLname();
            secondLectureCname = secondLecture.getCname();
        }
        String stateAccessRate = null;
        String stateLastDay = null;
        boolean hasState = false;
        boolean hasAccessRate = false;
        // Besides reading the state, this block sets branch bits that later blocks test instead of
        // re-checking the state. A non-null state sets 0x40000 (lesson rate), 0x100000
        // (attendance), 0x10000000 (day text) and 0x40000000; a null state sets the paired lower
        // bits. Example: setState with access rate "42" sets 0x1000, this block adds 0x4000000,
        // and the progress bar later receives 42.
        if ((dirtyFlags & 0x11000L) != 0) {
            if (state != null) {
                stateAccessRate = state.getAccessRate();
                stateLastDay = state.getLastDay();
            }
            hasState = state != null;
            if (hasState) {
                dirtyFlags |= 0x40000L | 0x100000L | 0x10000000L | 0x40000000L;
            } else {
                dirtyFlags |= 0x20000L | 0x80000L | 0x8000000L | 0x20000000L;
            }
            hasAccessRate = stateAccessRate != null;
            // A state whose access rate is null takes the 0x2000000 branch, so parseInt is skipped
            // and the progress falls back to 0.
            if (hasAccessRate) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        }
        String movInfoLname = null;
        String movInfoTeacherText = null;
        String movInfoImageUrl = null;
        if ((dirtyFlags & 0x12000L) != 0) {
            String movInfoThumbnail = null;
            String movInfoPerson = null;
            String movInfoSite = null;
            if (movInfo != null) {
                movInfoLname = movInfo.getLname();
                movInfoThumbnail = movInfo.getThumbnail();
                movInfoPerson = movInfo.getPerson();
                movInfoSite = movInfo.getSite();
            }
            movInfoTeacherText = mboundView13.getResources().getString(R.string.teacher_format, movInfoPerson);
            movInfoImageUrl = ApiHelper.firstNonEmpty(movInfoThumbnail, movInfoSite);
        }
        ObservableBoolean categoryLoading = null;
        boolean playingValue = false;
        boolean loadingValue = false;
        boolean completedValue = false;
        // 0x14007 combines a full rebind, a new presenter (0x4000) and the three observable bits;
        // each inner block narrows the test to the one observable it reads.
        if ((dirtyFlags & 0x14007L) != 0) {
            if ((dirtyFlags & 0x14001L) != 0) {
                ObservableBoolean categoryPlaying = null;
                if (category != null) {
                    categoryPlaying = category.getHasStarted();
                }
                // Registering slot 0 replaces whatever was watched there before. A null presenter
                // or field drops the listener, and playingValue stays false.
                updateRegistration(0, categoryPlaying);
                if (categoryPlaying != null) {
                    playingValue = categoryPlaying.get();
                }
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                if (category != null) {
                    categoryLoading = category.getHasProgress();
                }
                // Slot 1 watches the loading field; the same replace-or-drop rule applies.
                updateRegistration(1, categoryLoading);
                if (categoryLoading != null) {
                    loadingValue = categoryLoading.get();
                }
            }
            if ((dirtyFlags & 0x14006L) != 0) {
                ObservableBoolean categoryCompleted = null;
                if (category != null) {
                    categoryCompleted = category.getCleared();
                }
                updateRegistration(2, categoryCompleted);
                if (categoryCompleted != null) {
                    completedValue = categoryCompleted.get();
                }
                // Records the completed branch. The false branch, 0x800000, later forces a fresh
                // read of loading.
                dirtyFlags |= completedValue ? 0x1000000L : 0x800000L;
            }
        }
        // parseInt runs only when this pass saw a non-null access rate. A non-numeric string
        // throws NumberFormatException out of executeBindings. Example: "75" gives 75, which later
        // becomes the progress.
        int accessRateValue = (dirtyFlags & 0x4000000L) != 0 ? Integer.parseInt(stateAccessRate) : 0;
        String ddayText = null;
        // Only a non-null state sets 0x10000000, so the day text is formatted from its end day; a
        // null state gets the blank resource further down.
        if ((dirtyFlags & 0x10000000L) != 0) {
            String stateEndDay = null;
            if (state != null) {
                stateEndDay = state.getEndDay();
            }
            ddayText = statusView.getResources().getString(R.string.home_state_dday, stateEndDay);
        }
        String attendText = null;
        // Only a non-null state sets 0x100000, so the attendance text is formatted from the
        // state's attend value.
        if ((dirtyFlags & 0x100000L) != 0) {
            String stateAttend = state != null ? state.getAttend() : null;
            attendText = rankView.getResources().getString(R.string.home_state_attend, stateAttend);
        }
        // stateDirty repeats the 0x11000 test; hasState and hasAccessRate hold computed values
        // only when it is true.
        boolean stateDirty = (dirtyFlags & 0x11000L) != 0;
        String accessRateText = null;
        if (stateDirty) {
            // With a state, the raw access-rate string is shown as it is, or null if absent;
            // without a state, the blank string resource is shown.
            accessRateText = hasState ? stateAccessRate : discountView.getResources().getString(R.string.blank);
        }
        // the loading state is also needed when the completed state alone is false
        if ((dirtyFlags & 0x800000L) != 0) {
            // Example: only bit 0x4 is dirty and completed is false. The 0x14002 block is skipped,
            // so without this re-read loadingValue would stay false and the button text would
            // ignore an ongoing mission.
            if (category != null) {
                categoryLoading = category.getHasProgress();
            }
            updateRegistration(1, categoryLoading);
            if (categoryLoading != null) {
                loadingValue = categoryLoading.get();
            }
        }
        String lessonRateText = null;
        // The lesson-rate text is formatted only for a non-null state; the next block replaces it
        // with the blank resource when the state is null.
        if ((dirtyFlags & 0x40000L) != 0) {
            String stateLessonRate = state != null ? state.getLessonRate() : null;
            lessonRateText = deadlineView.getResources().getString(R.string.home_state_rate, stateLessonRate);
        }
        String ddayDisplayText = null;
        String attendDisplayText = null;
        int progress = 0;
        if (stateDirty) {
            // For a null state, the day, attendance and lesson texts all become the blank resource
            // and the progress becomes 0.
            if (!hasState) {
                lessonRateText = deadlineView.getResources().getString(R.string.blank);
            }
            attendDisplayText = hasState ? attendText : rankView.getResources().getString(R.string.blank);
            // Example: state present with access rate "30" gives progress 30. State present with
            // null access rate gives 0.
            progress = hasAccessRate ? accessRateValue : 0;
            ddayDisplayText = hasState ? ddayText : statusView.getResources().getString(R.string.blank);
        } else {
            lessonRateText = null;
        }
        String missionButtonText = null;
        if ((dirtyFlags & 0x14006L) != 0) {
            // The text reads continue when the mission is completed or in progress, and start only
            // when both are false. Example: completed false and loading true gives continue. A
            // null presenter leaves both false, so start is shown.
            boolean missionStarted = completedValue || loadingValue;
            dirtyFlags |= missionStarted ? 0x400000L : 0x200000L;
            if (missionStarted) {
                missionButtonText = mboundView29.getResources().getString(R.string.today_word_btn_mission_continue);
            } else {
                missionButtonText = mboundView29.getResources().getString(R.string.today_word_btn_mission_start);
            }
        }
        // One outside listener serves all these views. It receives the clicked view to tell them
        // apart, and setting null removes the click handling from all of them. Each is a bound view
        // carrying one of the click ids HomeFragment switches on (the free-lecture title, the second
        // card and the mission retry among them); the id-only panels carry ids no branch knows.
        if ((dirtyFlags & 0x10040L) != 0) {
            contentLayout.setOnClickListener(clickListener);
            rankLayout.setOnClickListener(clickListener);
            footerLayout.setOnClickListener(clickListener);
            menuLayout.setOnClickListener(clickListener);
            bannerLayout.setOnClickListener(clickListener);
            posterImage.setOnClickListener(clickListener);
            thumbnailImage.setOnClickListener(clickListener);
            iconImage.setOnClickListener(clickListener);
            tagLayout.setOnClickListener(clickListener);
            durationView.setOnClickListener(clickListener);
            categoryView.setOnClickListener(clickListener);
            roomView.setOnClickListener(clickListener);
            titleView.setOnClickListener(clickListener);
            couponView.setOnClickListener(clickListener);
            labelView.setOnClickListener(clickListener);
            summaryView.setOnClickListener(clickListener);
            memoView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            // Two BindingAdapters classes are used: visibility here comes from the player module,
            // image loading below from the ui.adapter one. movieLayout and bottomLayout follow the
            // flag while lectureLayout takes its negation, so movieLayout and lectureLayout never
            // receive the same value.
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.movieLayout, flagValue);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.lectureLayout, notFlag);
            com.telbemex.player.ui.BindingAdapters.setVisibleGone(this.bottomLayout, flagValue);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            // overlayFrame follows the presenter's playing field; a null presenter or field passes
            // false.
            TortaTorUtil.setVisible(this.overlayFrame, playingValue);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            // The lecture cards bind in fixed view groups. The first card uses badgeImage,
            // ratingView and hashtagView, with the lname going to one text view and the cname to
            // the other.
            BindingAdapters.loadThumbnail(this.badgeImage, firstLectureThumbnail);
            TextViewBindingAdapter.setText(this.ratingView, firstLectureLname);
            TextViewBindingAdapter.setText(this.hashtagView, firstLectureCname);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            BindingAdapters.loadThumbnail(this.arrowImage, secondLectureThumbnail);
            TextViewBindingAdapter.setText(this.teacherView, secondLectureLname);
            TextViewBindingAdapter.setText(this.moreView, secondLectureCname);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            BindingAdapters.loadThumbnail(this.playImage, thirdLectureThumbnail);
            TextViewBindingAdapter.setText(this.countView, thirdLectureLname);
            TextViewBindingAdapter.setText(this.timeView, thirdLectureCname);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            // Movie images go through loadImageUrl with the URL chosen earlier, while lecture
            // cards use loadThumbnail.
            BindingAdapters.loadImageUrl(this.logoImage, secondMovInfoImageUrl);
            TextViewBindingAdapter.setText(this.mboundView18, secondMovInfoTeacherText);
            TextViewBindingAdapter.setText(this.pointView, secondMovInfoLname);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            BindingAdapters.loadImageUrl(this.closeImage, movInfoImageUrl);
            TextViewBindingAdapter.setText(this.mboundView13, movInfoTeacherText);
            TextViewBindingAdapter.setText(this.seatView, movInfoLname);
        }
        // This runs only on a full rebind. The two mission callbacks are fixed for the binding's
        // lifetime, and the banner and title texts come from resources. The title embeds
        // DateUtils.getKoreanDate(), so the date shown changes only on the next invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            // This button fires callback source 1, which leads to onWordShown.
            this.mboundView29.setOnClickListener(mCallback2);
            this.mboundView30.setOnClickListener(mCallback3);
            // home_bottom_banner_text0 is colored white as a whole through UiHelpers.colorize.
            TextViewBindingAdapter.setText(this.priceView,
                    UiHelpers.colorize(priceView.getResources().getString(R.string.home_bottom_banner_text0),
                            getColorFromResource(priceView, android.R.color.white)));
            // colorExcept receives the banner text, the text1_exclude string and the color
            // resolved from color_c3ff22.
            BindingAdapters.colorExcept(this.dateView,
                    dateView.getResources().getString(R.string.home_bottom_banner_text1),
                    dateView.getResources().getString(R.string.home_bottom_banner_text1_exclude),
                    getColorFromResource(dateView, R.color.color_c3ff22));
            // The blue-message string is passed as the part of the helper message to highlight in
            // color_blue; the trailing true is passed through unchanged.
            TextViewBindingAdapter.setText(this.summaryView,
                    UiHelpers.highlight(summaryView.getResources().getString(R.string.home_study_helper_message),
                            summaryView.getResources().getString(R.string.home_study_helper_blue_message),
                            getColorFromResource(summaryView, R.color.color_blue),
                            true));
            // getKoreanDate is called twice, once as the title's format argument and once as the
            // word highlightWord colors blue.
            TextViewBindingAdapter.setText(this.noteView,
                    UiHelpers.highlightWord(noteView.getResources().getString(R.string.home_today_mission_title,
                            DateUtils.getKoreanDate()), DateUtils.getKoreanDate(),
                            getColorFromResource(noteView, R.color.color_blue),
                            true));
        }
        if ((dirtyFlags & 0x14006L) != 0) {
            // Uses the text computed in this same pass, so the button text and the presenter's
            // current fields agree.
            TextViewBindingAdapter.setText(this.mboundView29, missionButtonText);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // The answer button, which fires source 2, is shown only while the loading field is
            // true.
            TortaTorUtil.setVisible(this.mboundView30, loadingValue);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            // ProgressBar keeps the value within its own range, so a rate above the bar's maximum
            // shows as full.
            this.mboundView5.setProgress(progress);
            TextViewBindingAdapter.setText(this.statusView, ddayDisplayText);
            TextViewBindingAdapter.setText(this.rankView, attendDisplayText);
            // The last day goes through HomeFragment.bindLastDay rather than plain setText.
            HomeFragment.bindLastDay(this.speakerView, stateLastDay);
            // discountView shows the raw access rate, while deadlineView shows the lesson rate
            // formatted through home_state_rate.
            TextViewBindingAdapter.setText(this.discountView, accessRateText);
            TextViewBindingAdapter.setText(this.deadlineView, lessonRateText);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // mSubtitleText goes to detailView, while mTitleText goes to subtitleView below.
            TextViewBindingAdapter.setText(this.detailView, subtitleText);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, userCurrentText);
            // The highlight runs after setText, so it works on the formatted text that already
            // contains the label.
            BindingAdapters.highlightText(this.footerView, label, getColorFromResource(footerView, R.color.color_blue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each BindingClickListener was built with; the clicked view argument
        // is not used.
        switch(sourceId) {
            case 1: {
                // mCategory is read at click time, so a presenter set after the last rebind is
                // still the one called. If the presenter, its controller or its word field is
                // null, the click does nothing.
                TortaTorMissionPresenter category = mCategory;
                if (category != null) {
                    WordEventListener categoryControl = category.getController();
                    if (categoryControl != null) {
                        ObservableField<WordData> categoryWord = category.getWordData();
                        if (categoryWord != null) {
                            // The word currently held by the field is passed as it is, including
                            // null when the field holds none.
                            categoryControl.onWordShown(categoryWord.get());
                        }
                    }
                }
                break;
            }
            case 2: {
                TortaTorMissionPresenter category = mCategory;
                if (category != null) {
                    WordEventListener categoryControl = category.getController();
                    if (categoryControl != null) {
                        ObservableField<WordData> categoryWord = category.getWordData();
                        if (categoryWord != null) {
                            // Same lookup chain as source 1, but the word is reported as answered
                            // rather than shown.
                            categoryControl.onWordAnswered(categoryWord.get());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
