/*
 * Shows a scrollable seven-column calendar of days where recorded period days and fertile days are
 * drawn, and lets the user select one recorded period and stretch it with two drag handles. Period
 * and fertile days are held in Guava RangeSets, and the adapter's view holder asks isPeriodDay,
 * isFertile and isInSelectedRange for every cell it binds. A tap goes through onItemClick, which
 * either selects the whole contiguous period under the finger or reports a new period start to the
 * listener. Dragging a handle calls extendPeriodStart or extendPeriodEnd, which swap the selected
 * range inside periodRanges and redraw. Scroll callbacks move the handles, report the centre date
 * to up to two listeners and show a month overlay when the centre date is outside the current
 * year.
 */
package com.weldetra.android.eve.ui.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.weldetra.android.eve.R;
import com.weldetra.android.trion.data.SimpleDate;
import com.weldetra.android.trion.di.Injection;
import com.weldetra.log.Blaster;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Serves as its own grid click and scroll listener, so taps and scroll changes on calendarGrid
 * arrive at onItemClick, onScroll and onScrollStateChanged below.
 */
public class GridCalendarView extends FrameLayout
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    /**
     * A contract to listen to selection and scroll position changes.
     */
    public interface OnPeriodEditorListener {
        /**
         * Called with the new closed selection each time a selection is set, including after every
         * accepted drag step.
         */
        void onPeriodChanged(Range<SimpleDate> periodRange);
        /**
         * From onScroll the three ints are the new first visible position, the previous one (-1
         * before the first scroll) and the visible count; refreshCalendar passes -1 for all three.
         */
        void onPositionChanged(SimpleDate simpleDate, int firstVisibleItem, int mLastViewPosition, int visibleItemCount);
        /**
         * Called only with a past or present tapped date that is more than 3 days from any
         * recorded period; this view does not add the range itself.
         */
        void onPeriodAdded(SimpleDate clickedDate);

    }

    public final View startDragHandle;
    public final View endDragHandle;
    /**
     * Static, so each shape is built once by getDayBackground on first need and then shared by
     * every instance; its path and colour come from that first call.
     */
    public static ShapeDrawable singleDayBackground, startDayBackground, middleDayBackground, endDayBackground
            , fertileDayBackground;
    public static ShapeDrawable singleDayBackgroundSelected, startDayBackgroundSelected, middleDayBackgroundSelected, endDayBackgroundSelected;

    public final View collapseButton;

    /**
     * Inset in the 100 by 100 shape units of the period bands, and also a pixel offset when
     * placing the handles in updateDragHandles. Changing it after the shapes are cached leaves the
     * cached shapes as they are.
     */
    public static int dragPointInset = 8;
    /**
     * Handle size in pixels; half of it is subtracted so each handle is centred on a cell edge.
     */
    public final float dragPointDiameter;
    /**
     * True from an ACTION_DOWN on a handle over a cell until ACTION_UP or ACTION_CANCEL; while
     * true, getDayBackground returns the Selected variants for days in the selection.
     */
    public boolean dragging = false;
    /**
     * Set by the first tap on a recorded period and not cleared anywhere in this class; until it
     * is set, getDayBackground draws every period day as a single-day shape.
     */
    public boolean periodEditStarted = false;
    public final boolean periodEditable;
    /**
     * Gates removeFutureRanges, so clearing it keeps future days that a drag adds.
     */
    public boolean canSave = true;

    /**
     * Posted on overlayHandler one second after scrolling stops, to fade the month overlay out.
     */
    public Runnable hideOverlayTask;
    public Handler overlayHandler;
    //保存所有的月经的范围信息
    public final RangeSet<SimpleDate> periodRanges;
    /**
     * Fertile days, replaced as a whole by setFertileRanges and used only to colour day numbers.
     */
    public final RangeSet<SimpleDate> fertileRanges;

    //当前选择范围
    public Range<SimpleDate> selectedPeriodRange;
    //今天前后显示的周数
    public int visibleWeeksBeforeToday = 26 * 6;
    /**
     * With visibleWeeksBeforeToday at 156 weeks (about three years), the adapter spans (156 + 13)
     * * 7 = 1183 days. Only the other field has a setter that rebuilds, so a change here shows
     * after resetAdapter.
     */
    public int visibleWeeksAfterToday = 13;
    //布局
    public final GridView calendarGrid;
    public final TextView monthOverlayText;
    public OnPeriodEditorListener periodEditorListener;
    public OnPeriodEditorListener periodEditorPositionListener;

    /**
     * First visible position from the previous onScroll, passed to listeners so they can compare
     * old and new positions.
     */
    public int lastScrollPosition = -1;

    /**
     * Cut-off date: days after it get faded numbers, period days after it cannot start a
     * selection, and the next and previous period lookups ignore periods after it.
     */
    public SimpleDate lastPeriodDate = SimpleDate.now();

    /**
     * One shared Toast, so a new message can replace the visible one or be dropped while it shows.
     */
    public Toast toast;

    public Context context;

    public GridCalendarView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public GridCalendarView(Context context, AttributeSet attr, int flag)  {
        super(context, attr, flag);

        this.context = context;

        /**
         *注入 trion 数据
         */
        Injection.Companion.inject(context, this);

        periodEditable = true;
        periodRanges = TreeRangeSet.create();
        fertileRanges = TreeRangeSet.create();

        dragPointDiameter = context.getResources().getDimension(R.dimen.drag_point_diameter);

        // inflate the layout
        inflate(context, R.layout.grid_calendar_view, this);
        // This thread is started but never used in the code shown, so it is stopped at once.
        final HandlerThread modelCreator = new HandlerThread("GridCalendarView");
        modelCreator.start();
        modelCreator.quit();

        monthOverlayText = findViewById(R.id.month_overlay_text);

        collapseButton = findViewById(R.id.collapse_button);
        // The collapse button starts fully transparent; its click rotates it back to 0 degrees and
        // rebuilds the adapter, which scrolls back near today.
        collapseButton.setAlpha(0);
        collapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseButton.animate().rotation(0).setDuration(200).start();
                resetAdapter();
            }
        });

        // Created on the thread running the constructor, so hideOverlayTask runs on that thread
        // and may touch views.
        overlayHandler = new Handler();
        hideOverlayTask = new Runnable() {

            @Override
            public void run() {
                Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.period_calendar_month_overlay_fade_out);
                monthOverlayText.startAnimation(fadeOut);
                // Set to GONE right after the fade-out starts, so the view stays hidden once the
                // animation ends.
                monthOverlayText.setVisibility(View.GONE);

            }
        };

        calendarGrid = findViewById(R.id.month_grid);
        // calendarGrid must be assigned before this, since rebuildAdapter sets its columns and
        // adapter.
        rebuildAdapter();

        calendarGrid.setOnItemClickListener(this);
        calendarGrid.setOnScrollListener(this);

        // setUpHeader expects every child of week_header to be a TextView, one per weekday.
        setUpHeader(findViewById(R.id.week_header));

        // One listener serves both handles; it tells them apart by comparing the touched view with
        // startDragHandle and endDragHandle.
        View.OnTouchListener touchListener = new onDragPointTouchListener();
        startDragHandle = findViewById(R.id.start_drag_handle);
        startDragHandle.setOnTouchListener(touchListener);
        endDragHandle = findViewById(R.id.end_drag_handle);
        endDragHandle.setOnTouchListener(touchListener);
    }

    // region getters

    private SimpleDate getCenterDay() {
        // The values are adapter positions of cells, seven per row. For example, a first visible
        // position of 70 with 42 attached children gives 70 + 21 = 91, a cell in the middle
        // visible row.
        final int firstVisibleRowIndex = calendarGrid.getFirstVisiblePosition();
        final int visibleRowCount = calendarGrid.getChildCount();
        final int centerRowIndex = firstVisibleRowIndex + (visibleRowCount / 2);

        return (SimpleDate) calendarGrid.getAdapter().getItem(centerRowIndex);
    }

    public SimpleDate getLastPe() {
        return lastPeriodDate;
    }

    public Range<SimpleDate> getSelectedRange() {
        return selectedPeriodRange;
    }

    public void setOnPeriodEditorListener(OnPeriodEditorListener periodEditorListener) {
        this.periodEditorListener = periodEditorListener;
    }


    /**
     * A second listener slot that gets only position updates; the first one also gets period
     * changes and new-period taps.
     */
    public void setOnPeriodEditorPositionListener(OnPeriodEditorListener listener) {
        periodEditorPositionListener = listener;
    }

    // endregion getters

    // region setters

    private void setSelectedPeriodRange(Range<SimpleDate> range) {
        // Selection writes share the periodRanges lock with the range edits. The
        // periodEditorListener is called below without a null check, so it must be set before any
        // period is selected.
        synchronized (periodRanges) {
            selectedPeriodRange = range;
        }
        refreshCalendar();
        periodEditorListener.onPeriodChanged(range);
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    /**
     * Does not redraw; new fertile days show on the next bind or refreshCalendar.
     */
    public void setFertileRanges(RangeSet<SimpleDate> ranges) {
        synchronized (fertileRanges) {
            fertileRanges.clear();
            fertileRanges.addAll(ranges);
        }
    }

    public void setLastPe(SimpleDate lastPe) {
        lastPeriodDate = lastPe;
    }


    /**
     * Copies the given ranges into the view's own set and redraws, so later edits here do not
     * touch the caller's set.
     */
    public void setPeriodRanges(RangeSet<SimpleDate> periodRanges) {
        synchronized (this.periodRanges) {
            this.periodRanges.clear();
            this.periodRanges.addAll(periodRanges);
        }
        refreshCalendar();
    }


    /**
     * Rebuilding replaces the adapter and scrolls back to the default position near today.
     */
    public void setVisibleWeeksBeforeToday(int visibleWeeksBeforeToday) {
        this.visibleWeeksBeforeToday = visibleWeeksBeforeToday;
        rebuildAdapter();
    }

    // endregion setters

    // region listener callbacks

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps on cells whose view is disabled are ignored.
        if (!view.isEnabled()) {
            return;
        }

        SimpleDate clickedDate = (SimpleDate) ((CalendarAdapter) calendarGrid.getAdapter()).getItem(position);

        // First branch: while no edit has started, a tap on a recorded period day not after
        // lastPeriodDate selects the whole contiguous period and shows the handles. Because
        // periodEditStarted stays true afterwards, later taps only reach the second branch.
        if (!periodEditStarted && isPeriodDay(clickedDate) && !clickedDate.isAfter(lastPeriodDate)) {
            //当时月经的日期，那么开始选区
            //点击了月经结束，或者第一天，那么就之前存储的范围
            Blaster.logEvent("button_click_period_edit");
            periodEditStarted = true;
            setSelectedPeriodRange(clickedDate);
            updateDragHandles();

        } else if (selectedPeriodRange == null) {  //当前没有选区，或者别的选择 //就开始记录了

            // previousPeriod is the last day of the period before the tapped day and nextPeriod
            // the first day of the one after; both are null when the tapped day lies inside a
            // period.
            SimpleDate previousPeriod = getPreviousPeriodDate(clickedDate);
            SimpleDate nextPeriod = getNextPeriodDate(clickedDate);
            // Future dates are rejected before the nearness check.
            if (clickedDate.compareTo(SimpleDate.now()) > 0) {

                showLogToast(R.string.period_log_cannot_add_future_period, Toast.LENGTH_SHORT);

            } else if ((nextPeriod != null && nextPeriod.daysSince(clickedDate) <= 3)
                    || (previousPeriod != null && clickedDate.daysSince(previousPeriod) <= 3)) {

                showLogToast(R.string.period_log_cannot_add_near_period, Toast.LENGTH_SHORT);
            } else {
                periodEditorListener.onPeriodAdded(clickedDate);

            }
        }
    }

    /**
     * Keeps the handles on their cells while the grid moves, then reports the centre date to both
     * listeners. lastScrollPosition is updated only after both calls so they get the old value.
     */
    @Override
    public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (selectedPeriodRange != null) {
            updateDragHandles();
        }
        SimpleDate simpleDate = getCenterDay();
        if (periodEditorListener != null) {
            periodEditorListener.onPositionChanged(simpleDate, firstVisibleItem, lastScrollPosition, visibleItemCount);
        }
        if (periodEditorPositionListener != null) {
            periodEditorPositionListener.onPositionChanged(simpleDate, firstVisibleItem, lastScrollPosition, visibleItemCount);
        }

        lastScrollPosition = firstVisibleItem;
    }

    /**
     * The overlay is used only when the centre date is in a different year than today. Touch
     * scrolling shows it at once; any other state schedules the fade-out after 1000 ms.
     */
    @Override
    public void onScrollStateChanged(AbsListView v, int scrollState) {
        if (selectedPeriodRange != null) {
            updateDragHandles();
        }

        SimpleDate centerDate = getCenterDay();

        if (SimpleDate.now().getYear() != centerDate.getYear()) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                setMonthOverlayText(centerDate);
                monthOverlayText.setVisibility(View.VISIBLE);
                Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.period_calendar_month_overlay_fade_in);
                monthOverlayText.startAnimation(fadeIn);

            } else {
                // Clearing every pending callback first leaves only the newest fade-out scheduled,
                // so a run of state changes hides the overlay once.
                overlayHandler.removeCallbacksAndMessages(null);
                overlayHandler.postDelayed(hideOverlayTask, 1000);
            }
        }

    }

    /**
     * Rebinds every visible cell through the adapter, moves the handles to the current selection
     * and reports the centre date with -1 positions.
     */
    public void refreshCalendar() {
        ((CalendarAdapter) calendarGrid.getAdapter()).notifyDataSetChanged();
        updateDragHandles();
        if (periodEditorListener != null) {
            periodEditorListener.onPositionChanged(getCenterDay(), -1, -1, -1);
        }
        if (periodEditorPositionListener != null) {
            periodEditorPositionListener.onPositionChanged(getCenterDay(), -1, -1, -1);
        }
    }


    public void refreshPeriods() {
        removeFutureRanges(false);
    }

    /**
     * Trims recorded periods that reach past a cut-off near today. If a period covers today + 2,
     * the cut-off is the day after that period ends and the period stays whole. Otherwise the
     * cut-off is today + 3, so a range covering it is cut back to end on today + 2. Everything
     * from the cut-off on is removed, and the calendar is redrawn.
     */
    public synchronized void removeFutureRanges(boolean ignoreCanSave) {
        if (periodEditable && canSave) {
            //find the first period that about in unsaved data
            Range<SimpleDate> dateRange = periodRanges.rangeContaining(SimpleDate.now().plusDays(2));
            SimpleDate remove_date = SimpleDate.now().plusDays(3);
            if (dateRange != null) {
                remove_date = dateRange.upperEndpoint().plusDays(1);
            }
            // Range.downTo with CLOSED removes the cut-off day itself and every later day.
            periodRanges.remove(Range.downTo(remove_date, BoundType.CLOSED));
            refreshCalendar();
            TreeRangeSet.<SimpleDate>create().addAll(periodRanges);
        }
    }

    /**
     * Row 0 starts on the locale's first weekday, so the columns line up with the header built by
     * setUpHeader.
     */
    public final void rebuildAdapter() {
        calendarGrid.setNumColumns(7);
        GregorianCalendar aCalendar = new GregorianCalendar();
        // Moves back to the first day of the current week; subtracting visibleWeeksBeforeToday * 7
        // days then keeps it on that weekday.
        aCalendar.set(GregorianCalendar.DAY_OF_WEEK, aCalendar.getFirstDayOfWeek());
        aCalendar.add(GregorianCalendar.DATE, -(visibleWeeksBeforeToday * 7));
        SimpleDate startDate = SimpleDate.fromCalendar(aCalendar);

        CalendarAdapter adapter = new GridCalenderAdapter(
                startDate,
                (visibleWeeksBeforeToday + visibleWeeksAfterToday) * 7,
                getContext());

        calendarGrid.setAdapter(adapter);
        // Scrolls to four rows (28 cells) before today's cell, so today appears near the top with
        // four weeks of history above it.
        calendarGrid.setSelection(adapter.getTodayPosition() - 7 * 4);
    }

    /**
     * Each handle is shown only while its cell is on screen and hidden otherwise. Both handles
     * hide when nothing is selected.
     */
    public void updateDragHandles() {
        if (selectedPeriodRange != null) {
            SimpleDate startDate = selectedPeriodRange.lowerEndpoint();
            SimpleDate endDate = selectedPeriodRange.upperEndpoint();
            View startView = getChildViewFor(startDate);
            View endView = getChildViewFor(endDate);
            if (startView != null) {
                startDragHandle.setVisibility(VISIBLE);
                // For a start cell at x 300, y 600, width 100, with diameter 40 and inset 8: X =
                // 300 - 20 + 8 = 288 and Y = 600 + 50 - 20 + 8 = 638. The width stands in for the
                // height, so cells are taken as square.
                startDragHandle.setTranslationX(startView.getX() - dragPointDiameter / 2 + dragPointInset);
                startDragHandle.setTranslationY(startView.getY() + startView.getWidth() / 2 - dragPointDiameter / 2 + dragPointInset);
            } else {
                startDragHandle.setVisibility(GONE);
            }
            if (endView != null) {
                endDragHandle.setVisibility(VISIBLE);
                // The end handle sits on the right edge pulled in by the inset: with the same
                // numbers, X = 300 + 100 - 20 - 8 = 372.
                endDragHandle.setTranslationX(endView.getX() + endView.getWidth() - dragPointDiameter / 2 - dragPointInset);
                endDragHandle.setTranslationY(endView.getY() + endView.getWidth() / 2 - dragPointDiameter / 2 + dragPointInset);
            } else {
                endDragHandle.setVisibility(GONE);
            }
        } else {
            startDragHandle.setVisibility(GONE);
            endDragHandle.setVisibility(GONE);
        }
    }

    public void setMonthOverlayText(SimpleDate date) {
        // Uses the default locale: the full month name followed by a four-digit year.
        final String monthOverlayTitle = new SimpleDateFormat("MMMM yyyy")
                .format(date.toCalendar().getTime());
        monthOverlayText.setText(monthOverlayTitle);
    }

    public void resetAdapter() {
        rebuildAdapter();
    }


    // endregion listener callbacks


    // region calendar grid layout related
    //设置星期标题
    private void setUpHeader(ViewGroup header) {
        // Starts at the locale's first weekday and labels one header child per day. The do-while
        // labels the first child before checking the count, and checkNotNull throws if a child is
        // missing.
        GregorianCalendar aCalendar = new GregorianCalendar();
        aCalendar.set(GregorianCalendar.DAY_OF_WEEK, aCalendar.getFirstDayOfWeek());
        // "EEEEE" asks for the narrow weekday name.
        SimpleDateFormat fmt = new SimpleDateFormat("EEEEE");
        int i = 0;
        do {
            TextView dow = (TextView) Preconditions.checkNotNull(header.getChildAt(i));
            String text = fmt.format(aCalendar.getTime());
            // When the default language is English, the label is cut to its first character.
            if (Objects.equal(Locale.getDefault().getDisplayLanguage(), Locale.ENGLISH.getDisplayLanguage()))
                text = (text.length() > 1 ? text.substring(0, 1) : text);
            dow.setText(text);
            aCalendar.add(GregorianCalendar.DATE, 1);
        } while (++i < header.getChildCount());
        header.invalidate();
    }

    /**
     * An inner class so each holder can read the enclosing view's period, fertile and selection
     * state while binding.
     */
    public class GridCalenderAdapter extends CalendarAdapter {

        public final Context viewContext;

        public GridCalenderAdapter(SimpleDate startDate, int dayCount, Context viewContext) {
            super(startDate, dayCount);
            this.viewContext = Preconditions.checkNotNull(viewContext);
        }

        /**
         * Recycled cells keep their holder in the view tag, so the child lookups run only when a
         * new GridCalendarDay is created.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SimpleDate date = getDate(position);
            GridCalendarDayViewHolder holder;
            if (convertView == null) {
                //create day item
                convertView = new GridCalendarDay(viewContext);
                holder = new GridCalendarDayViewHolder(convertView, viewContext);
                convertView.setTag(holder);
            } else {
                holder = (GridCalendarDayViewHolder) convertView.getTag();
            }
            holder.bind(date);
            return convertView;
        }
    }

    /**
     * Caches the child views of one day cell. Every bind resets every visual state because
     * recycled cells still show their previous date's look.
     */
    public class GridCalendarDayViewHolder {

        public final Resources resources;

        public final View dayView;
        public final ViewGroup dayContainer;

        public final TextView dayNumberText;
        public final TextView headerNumberText;
        public final TextView titleText;
        public final View periodIndicator;

        public GridCalendarDayViewHolder(View view, Context context) {

            resources = Preconditions.checkNotNull(context.getResources());
            dayView = Preconditions.checkNotNull(view);
            dayContainer = view.findViewById(R.id.header);
            titleText = view.findViewById(R.id.title);
            headerNumberText = view.findViewById(R.id.header_day_number);
            dayNumberText = view.findViewById(R.id.day_number);
            periodIndicator = view.findViewById(R.id.period_indicator);

        }

        public void bind(SimpleDate date) {

            SimpleDate today = SimpleDate.now();
            boolean isToday = date.equals(today);
            boolean isPeriodDay = isPeriodDay(date);
            boolean isFertile = isFertile(date);
            // With no lastPeriodDate, today becomes the cut-off for fading.
            boolean isAfterLast = lastPeriodDate == null ? (date.compareTo(today) > 0) :
                    (date.compareTo(lastPeriodDate) > 0);
            boolean isPeriodAfterLast = isPeriodDay && isAfterLast;
            boolean isInRange = isInSelectedRange(date);

            // The today highlight runs first because it sets the header container's visibility.
            // updateTitle is skipped for today, since its not-first-of-month path would hide that
            // container again.
            updateTodayHighlight(isToday, date, isPeriodDay, isInRange);
            updateDayNumber(date, isToday, isPeriodDay, isAfterLast, isFertile);
            if (!isToday) updateTitle(date, isToday, isPeriodDay);
            updatePeriodIndicator(date, isPeriodDay, isPeriodAfterLast, isInRange);

            applyMonthBackground(date);
        }


        public final void applyMonthBackground(SimpleDate date) {

            int month = date.toCalendar().get(GregorianCalendar.MONTH);
            // Alternates by zero-based month parity (January is 0, light grey), so neighbouring
            // months get different backgrounds.
            String colorString = month % 2 == 0 ? "#F8F8F8" : "#FFFFFF";
            dayView.setBackgroundColor(Color.parseColor(colorString));
        }

        /**
         * The number is hidden for today and for the first of the month, which show their number
         * in the header container instead.
         */
        public final void updateDayNumber(SimpleDate date, boolean today, boolean isPeriodDay, boolean isAfterLast, boolean isFertile) {
            if (today) {
                dayNumberText.setVisibility(GONE);
            } else {
                if (date.getDayOfMonth() == 1) {
                    dayNumberText.setVisibility(GONE);
                } else {
                    dayNumberText.setText(Integer.toString(date.getDayOfMonth()));
                    dayNumberText.setVisibility(View.VISIBLE);
                    if (isPeriodDay) {
                        // Period days get white text with a shadow so the number reads on the
                        // period band; the other branches clear the shadow because a recycled view
                        // may still carry it.
                        dayNumberText.setTextColor(resources.getColor(android.R.color.white));
                        dayNumberText.setShadowLayer(1, 0, 1, Color.BLACK);
                    } else {
                        if (isFertile) {
                            dayNumberText.setTextColor(ContextCompat.getColor(getContext(), R.color.calendar_view_fertile_day));
                            dayNumberText.setShadowLayer(0, 0, 0, 0);
                        } else {
                            dayNumberText.setShadowLayer(0, 0, 0, 0);
                            // Non-fertile days after the cut-off get a translucent black, which
                            // fades them.
                            dayNumberText.setTextColor(isAfterLast ? Color.parseColor("#4D000000") : resources.getColor(R.color.black));
                        }
                    }
                }
            }
        }


        /**
         * Shows the header on the first of the month with "1" and the short month name, in white
         * on period days and coral otherwise. Every header child must be a TextView, or the cast
         * below fails.
         */
        public final void updateTitle(SimpleDate date, boolean today, boolean isPeriodDay) {

            boolean showTitle = (date.getDayOfMonth() == 1) && !today;
            dayContainer.setVisibility(showTitle ? VISIBLE : GONE);
            dayContainer.setBackgroundColor(Color.TRANSPARENT);
            if (showTitle) {
                headerNumberText.setText(Integer.toString(1));
                GregorianCalendar calendar = date.toCalendar();
                titleText.setText(calendar.getDisplayName(GregorianCalendar.MONTH, GregorianCalendar.SHORT, Locale.getDefault()));
                int headerTextColor = resources.getColor(isPeriodDay ? R.color.white : R.color.coral);
                titleText.setTextColor(headerTextColor);
                headerNumberText.setTextColor(headerTextColor);
                //设置文字阴影
                for (int i = 0; i < dayContainer.getChildCount(); i++) {
                    TextView child = (TextView) Preconditions.checkNotNull((dayContainer.getChildAt(i)));
                    if (isPeriodDay) {
                        child.setShadowLayer(1, 0, 1, Color.BLACK);
                    } else {
                        child.setShadowLayer(0, 0, 0, 0);
                    }
                }
            }
        }


        /**
         * The shape depends on the neighbours: both neighbours period days gives the middle band
         * (0), only the day before gives the end (1), only the day after gives the start (-1), and
         * neither gives a single day. For a period on days 5 to 7, day 5 is start, 6 middle and 7
         * end.
         */
        public final void updatePeriodIndicator(SimpleDate date, boolean isPeriodDay, boolean isPeriodAfterLast, boolean isInRange) {

            if (isPeriodDay) {

                periodIndicator.setVisibility(View.VISIBLE);
                ShapeDrawable periodIndicatorDrawable;
                if (isPeriodDay(date.plusDays(-1))) {
                    if (isPeriodDay(date.plusDays(1))) {
                        //middle period
                        periodIndicatorDrawable = getDayBackground(0, false, isInRange, isPeriodAfterLast);

                    } else { // the last period day
                        periodIndicatorDrawable = getDayBackground(1, false, isInRange, isPeriodAfterLast);
                    }
                } else {
                    if (isPeriodDay(date.plusDays(1))) {
                        // the start period day
                        periodIndicatorDrawable = getDayBackground(-1, false, isInRange, isPeriodAfterLast);

                    } else { //single day period
                        periodIndicatorDrawable = getDayBackground(-1, true, isInRange, isPeriodAfterLast);
                    }
                }
                // setBackground exists from API 16; older devices use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    periodIndicator.setBackground(periodIndicatorDrawable);
                } else {
                    periodIndicator.setBackgroundDrawable(periodIndicatorDrawable);
                }
            } else {
                periodIndicator.setVisibility(GONE);
            }
        }


        public final void updateTodayHighlight(boolean today, SimpleDate date, boolean isPeriodDay, boolean selected) {

            // The container shows only for today here; updateTitle may show it again for the first
            // of the month.
            dayContainer.setVisibility(today ? VISIBLE : GONE);
            if (today) {

                headerNumberText.setText(Integer.toString(date.getDayOfMonth()));
                headerNumberText.setTextColor(Color.WHITE);
                titleText.setText(R.string.grid_calendar_view_today);
                titleText.setTextColor(Color.WHITE);

                //处理选择状态
                if (selected == false) {
                    dayContainer.setBackgroundResource(isPeriodDay ? R.drawable.period_today_background_in_large_calendar : R.drawable.normal_day_background);
                } else {
                    // When today is in the selection its own background is removed so the period
                    // band underneath shows.
                    dayContainer.setBackgroundResource(0);
                }

                for (int i = 0; i < dayContainer.getChildCount(); i++) {
                    TextView child = (TextView) Preconditions.checkNotNull(dayContainer.getChildAt(i));
                    if (isPeriodDay) {
                        child.setShadowLayer(1, 0, 1, Color.BLACK);
                    } else {
                        child.setShadowLayer(0, 0, 0, 0);
                    }
                }
            }
        }

    }

    /**
     * Shapes are drawn in a 100 by 100 space that PathShape scales to the cell, with bands running
     * from the inset to 100 minus the inset (8 to 92 with the default). The default and Selected
     * variants are built together, and dragging over a selected day picks the Selected one.
     */
    public final ShapeDrawable getDayBackground(int orientation, boolean singleDay, boolean isDayInRange, boolean isPeriodAfterLast) {
        int defaultPeriodColor = ContextCompat.getColor(getContext(), R.color.coral);
        int selectedPeriodColor = ContextCompat.getColor(getContext(), R.color.coral);
        // A period day after the cut-off and outside the selection gets a rounded shape filled
        // with the repeating calendar_selection_background bitmap.
        if (isPeriodAfterLast && !isDayInRange) {

            if (fertileDayBackground == null) {
                Path path = new Path();
                path.moveTo(50, dragPointInset);
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 270, 180);
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 100 - dragPointInset, 180);
                path.close();
                fertileDayBackground = new ShapeDrawable(new PathShape(path, 100, 100));
                fertileDayBackground.getPaint().setColor(defaultPeriodColor);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.calendar_selection_background);
                Paint paint = fertileDayBackground.getPaint();
                paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }

            return fertileDayBackground;
        }

        // A single day, a view where no edit has started, or a day outside the selection all get
        // the rounded single-day shape, so the start, end and middle shapes appear only inside an
        // active selection.
        if (singleDay || periodEditStarted == false || isDayInRange == false) {
            if (singleDayBackground == null) {
                Path path = new Path();
                path.moveTo(50, dragPointInset);
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 270, 180);
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 100 - dragPointInset, 180);
                path.close();
                singleDayBackground = new ShapeDrawable(new PathShape(path, 100, 100));
                singleDayBackground.getPaint().setColor(defaultPeriodColor);
                singleDayBackgroundSelected = new ShapeDrawable(new PathShape(path, 100, 100));
                singleDayBackgroundSelected.getPaint().setColor(selectedPeriodColor);
            }
            return isDayInRange && dragging ? singleDayBackgroundSelected : singleDayBackground;
        } else if (orientation < 0) {
            if (startDayBackground == null) {
                Path path = new Path();
                path.moveTo(50, dragPointInset);
                // Start shape: the left half of the inset oval plus a rectangle to x 101. Going
                // one unit past the edge makes it meet the next cell's band with no gap.
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 270, -180, true);
                path.lineTo(100 + 1, 100 - dragPointInset);
                path.lineTo(100 + 1, dragPointInset);
                path.close();
                startDayBackground = new ShapeDrawable(new PathShape(path, 100, 100));
                startDayBackground.getPaint().setColor(defaultPeriodColor);
                startDayBackgroundSelected = new ShapeDrawable(new PathShape(path, 100, 100));
                startDayBackgroundSelected.getPaint().setColor(selectedPeriodColor);
            }
            return isDayInRange && dragging ? startDayBackgroundSelected : startDayBackground;
        } else if (orientation > 0) {
            if (endDayBackground == null) {
                Path path = new Path();
                path.moveTo(50, dragPointInset);
                // End shape: the right half of the oval plus a rectangle back to x -1, mirroring
                // the start shape.
                path.arcTo(new RectF(dragPointInset, dragPointInset, 100 - dragPointInset, 100 - dragPointInset), 270, 180, true);
                path.lineTo(-1, 100 - dragPointInset);
                path.lineTo(-1, dragPointInset);
                path.close();
                endDayBackground = new ShapeDrawable(new PathShape(path, 100, 100));
                endDayBackground.getPaint().setColor(defaultPeriodColor);
                endDayBackgroundSelected = new ShapeDrawable(new PathShape(path, 100, 100));
                endDayBackgroundSelected.getPaint().setColor(selectedPeriodColor);
            }
            return isDayInRange && dragging ? endDayBackgroundSelected : endDayBackground;
        } else {
            if (middleDayBackground == null) {
                Path path = new Path();
                // Middle shape: a full-width band from -1 to 101 so consecutive middle days join
                // up.
                path.moveTo(-1, dragPointInset);
                path.lineTo(100 + 1, dragPointInset);
                path.lineTo(100 + 1, 100 - dragPointInset);
                path.lineTo(-1, 100 - dragPointInset);
                path.close();
                middleDayBackground = new ShapeDrawable(new PathShape(path, 100, 100));
                middleDayBackground.getPaint().setColor(defaultPeriodColor);
                middleDayBackgroundSelected = new ShapeDrawable(new PathShape(path, 100, 100));
                middleDayBackgroundSelected.getPaint().setColor(selectedPeriodColor);
            }
            return isDayInRange && dragging ? middleDayBackgroundSelected : middleDayBackground;
        }
    }


    public final SimpleDate getDateAtPoint(int x, int y) {
        CalendarAdapter adapter = (CalendarAdapter) calendarGrid.getAdapter();
        // pointToPosition gives a negative position when the point is over no cell, which maps to
        // null here.
        int position = calendarGrid.pointToPosition(x, y);
        if (position < 0) {
            return null;
        }
        return (SimpleDate) adapter.getItem(position);
    }

    /**
     * The complement of closed period ranges is made of open gaps, and the upper endpoint of the
     * gap holding startDate is the next period's first day. For periods on days 1-5 and 28-32,
     * start day 10 lies in the gap (5, 28) and gives 28. The result is null inside a period, when
     * no later period exists, or when that start is after lastPeriodDate.
     */
    public final SimpleDate getNextPeriodDate(SimpleDate startDate) {
        if (periodRanges == null) {
            return null;
        }
        RangeSet<SimpleDate> complement;
        synchronized (periodRanges) {
            complement = periodRanges.complement();
        }
        Range<SimpleDate> missingRangeAfterDate = complement.rangeContaining(startDate);
        if (missingRangeAfterDate == null || missingRangeAfterDate.isEmpty() || missingRangeAfterDate.hasUpperBound() == false) {
            return null;
        } else {
            SimpleDate nextStart = missingRangeAfterDate.upperEndpoint();
            if (nextStart != null && (lastPeriodDate == null || nextStart.isAfter(lastPeriodDate) == false)) {
                return nextStart;
            }
        }
        return null;
    }

    /**
     * Same gap lookup, taking the lower endpoint, which is the previous period's last day: for day
     * 10 between periods ending on day 5 and starting on day 28 it gives 5. It is null when that
     * day is after lastPeriodDate.
     */
    public final SimpleDate getPreviousPeriodDate(SimpleDate endDate) {
        if (periodRanges == null) {
            return null;
        }
        RangeSet<SimpleDate> complement;
        synchronized (periodRanges) {
            complement = periodRanges.complement();
        }
        Range<SimpleDate> missingRangeBeforeDate = complement.rangeContaining(endDate);
        if (missingRangeBeforeDate == null || missingRangeBeforeDate.isEmpty() || missingRangeBeforeDate.hasLowerBound() == false) {
            return null;
        } else {
            SimpleDate previousEnd = missingRangeBeforeDate.lowerEndpoint();
            if (lastPeriodDate != null && previousEnd.isAfter(lastPeriodDate)) {
                return null;
            }
            return missingRangeBeforeDate.lowerEndpoint();
        }
    }


    public final int getPositionOf(SimpleDate date) {
        CalendarAdapter adapter = (CalendarAdapter) calendarGrid.getAdapter();
        return adapter.getPositionForDate(date);
    }

    /**
     * Turns an adapter position into a child index by subtracting the first visible position, and
     * gives null for positions outside the visible window.
     */
    public final View getChildViewFor(SimpleDate startDate) {
        int startPosition = getPositionOf(startDate);
        int firstVisible = calendarGrid.getFirstVisiblePosition();
        int visibleCount = calendarGrid.getChildCount();
        if (startPosition < firstVisible || startPosition > firstVisible + visibleCount) {
            return null;
        }
        return calendarGrid.getChildAt(startPosition - firstVisible);
    }

    public final boolean isFertile(SimpleDate date) {
        synchronized (periodRanges) {
            return fertileRanges.contains(date);
        }
    }

    public final boolean isPeriodDay(SimpleDate date) {
        synchronized (periodRanges) {
            return periodRanges.contains(date);
        }
    }

    public final boolean isInSelectedRange(SimpleDate day) {
        return selectedPeriodRange != null && selectedPeriodRange.contains(day);
    }

    // endregion helper methods

    // region drag
    public class onDragPointTouchListener implements OnTouchListener {

        /**
         * Takes raw screen coordinates, makes them relative to the grid and clamps them to its
         * padding, so a finger above or left of the first cell still maps to a cell.
         */
        public onDragPointTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // ACTION_DOWN starts a drag only when the finger is over a cell. It enlarges the
            // touched handle by 1.4 and redraws so the selected shapes appear.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    int[] loc = new int[2];
                    calendarGrid.getLocationOnScreen(loc);
                    int left = calendarGrid.getPaddingLeft();
                    int top = calendarGrid.getPaddingTop();
                    float x = event.getRawX() - loc[0];
                    float y = event.getRawY() - loc[1];
                    if (x < left) {
                        x = left;
                    }
                    if (y < top) {
                        y = top;
                    }
                    SimpleDate day = getDateAtPoint((int) x, (int) y);
                    if (day != null && v == startDragHandle) {
                        startDragHandle.setScaleX(1.4f);
                        startDragHandle.setScaleY(1.4f);
                        dragging = true;
                        refreshCalendar();
                    } else if (day != null && v == endDragHandle) {
                        endDragHandle.setScaleX(1.4f);
                        endDragHandle.setScaleY(1.4f);
                        dragging = true;
                        refreshCalendar();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int[] moveLoc = new int[2];
                    calendarGrid.getLocationOnScreen(moveLoc);
                    int moveLeft = calendarGrid.getPaddingLeft();
                    int moveTop = calendarGrid.getPaddingTop();
                    float moveX = event.getRawX() - moveLoc[0];
                    float moveY = event.getRawY() - moveLoc[1];
                    if (moveX < moveLeft) {
                        moveX = moveLeft;
                    }
                    if (moveY < moveTop) {
                        moveY = moveTop;
                    }
                    SimpleDate moveDay = getDateAtPoint((int) moveX, (int) moveY);
                    if (moveDay != null && v == startDragHandle) {
                        extendPeriodStart(moveDay);
                    } else if (moveDay != null && v == endDragHandle) {
                        // width / 14 is half of one of the seven columns. When the touch is in the
                        // left half of a column and the date is six days after its startOfWeek,
                        // the end is set one day earlier.
                        if (moveDay.daysSince(moveDay.startOfWeek()) == 6 && moveX < calendarGrid.getWidth() / 14) {
                            extendPeriodEnd(moveDay.plusDays(-1));
                        } else {
                            extendPeriodEnd(moveDay);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Up or cancel resets both handles' scale and clears dragging so the normal
                    // shapes return.
                    startDragHandle.setScaleX(1f);
                    startDragHandle.setScaleY(1f);
                    endDragHandle.setScaleX(1f);
                    endDragHandle.setScaleY(1f);
                    dragging = false;
                    refreshCalendar();
                    break;
            }
            // Always consumes the event, so the MOVE and UP events of the gesture keep arriving at
            // this listener.
            return true;
        }
    }

    /**
     * Walks day by day in both directions while neighbouring days are period days. For period days
     * 3 to 7, a tap on 5 selects the closed range 3..7. The walk also joins adjacent ranges such
     * as [3,5] and [6,7], which the RangeSet keeps apart because they are not connected. A day
     * that is not a period day is ignored.
     */
    private void setSelectedPeriodRange(SimpleDate newStart) {
        if (isPeriodDay(newStart)) {
            SimpleDate newStartPtr = newStart;
            SimpleDate newEnd = newStart;
            while (isPeriodDay(newStartPtr.plusDays(-1))) {
                newStartPtr = newStartPtr.plusDays(-1);
            }
            while (isPeriodDay(newEnd.plusDays(1))) {
                newEnd = newEnd.plusDays(1);
            }
            setSelectedPeriodRange(Range.closed(newStartPtr, newEnd));
        }
    }

    /**
     * Rejected with no change when nothing is selected, when the new end is more than 60 days
     * after the start, or when it falls before the start. The end must also stay more than 3 days
     * before the next period: with the next period starting on day 30, day 27 is refused and day
     * 26 passes.
     */
    public final void extendPeriodEnd(SimpleDate newEnd) {
        if (selectedPeriodRange == null) {
            return;
        }
        SimpleDate newStart = selectedPeriodRange.lowerEndpoint();
        if (newEnd.daysSince(newStart) > 60) {
            return;
        }
        SimpleDate restrictBehindDay = getNextPeriodDate(selectedPeriodRange.upperEndpoint().plusDays(1));

        SimpleDate restrictBehindPlus = restrictBehindDay == null ? null : restrictBehindDay.plusDays(-3);
        if (newStart.compareTo(newEnd) > 0 || (restrictBehindPlus != null && restrictBehindPlus.compareTo(newEnd) <= 0)) {
            return;
        }
        // The old range is removed and the new one added under the lock, so a shortened period
        // frees its old days and readers never see both ranges at once.
        synchronized (periodRanges) {
            periodRanges.remove(selectedPeriodRange);
            setSelectedPeriodRange(Range.closed(newStart, newEnd));
            periodRanges.add(selectedPeriodRange);
        }
        // Trims future days after each accepted step, then redraws with the handles on the new
        // edges.
        refreshPeriods();
        updateDragHandles();
        refreshCalendar();
    }

    /**
     * Rejects a future start with a toast, which is shown only if no toast is already visible,
     * before even checking the selection. Like the end, the span may not exceed 60 days. The start
     * must be more than 3 days after the previous period's end: with that end on day 10, day 13 is
     * refused and day 14 passes.
     */
    public final void extendPeriodStart(SimpleDate newStart) {

        if (newStart.daysSince(SimpleDate.now()) > 0) {
            showToastOnce(R.string.period_track_cannot_move_to_future, Toast.LENGTH_SHORT);
            return;
        }

        if (selectedPeriodRange == null) {
            return;
        }
        SimpleDate newEnd = selectedPeriodRange.upperEndpoint();
        if (newEnd.daysSince(newStart) > 60) {
            return;
        }
        SimpleDate restrictFrontDay = getPreviousPeriodDate(selectedPeriodRange.lowerEndpoint().plusDays(-1));
        SimpleDate restrictFrontPlus = restrictFrontDay == null ? null : restrictFrontDay.plusDays(3);
        if (newStart.compareTo(newEnd) > 0 || (restrictFrontPlus != null && restrictFrontPlus.compareTo(newStart) >= 0)) {
            return;
        }
        synchronized (periodRanges) {
            periodRanges.remove(selectedPeriodRange);
            setSelectedPeriodRange(Range.closed(newStart, newEnd));
            periodRanges.add(selectedPeriodRange);
        }
        refreshPeriods();
        updateDragHandles();
        refreshCalendar();
    }

    /**
     * Replaces a visible toast with the new one, so repeated taps show only the latest message.
     */
    public final void showLogToast(int text, int duration) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (toast != null && toast.getView() != null && toast.getView().isShown()) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * Keeps a visible toast and drops the new one, so the stream of MOVE events during a drag
     * shows the message only once.
     */
    public final void showToastOnce(int text, int duration) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (toast != null && toast.getView() != null && toast.getView().isShown()) {
            return;
        }
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }
    // endregion drag
}
