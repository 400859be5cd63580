// Stands in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview, days as
// org.threeten.bp.LocalDate), which no registry serves; the served 1.4.3 is built on
// java.util.Calendar.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * A month view: a header with the month's name between "<" and ">" (previous and next month),
 * the week day names and a grid of day tiles starting on the locale's first day of the week.
 * Tapping a day selects it (one selected day). Decorators are applied to every tile of the shown
 * month. The layout attribute {@code mcv_dateTextAppearance} sets the text appearance of the day
 * numbers.
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int DEFAULT_TILE_HEIGHT_DP = 44;
    /**
     * The colour of the selected day is fixed here. The library takes mcv_selectionColor or, by
     * default, the theme's accent colour.
     */
    private static final int SELECTION_COLOR = 0xFF3F9E8C;
    private static final int DAY_TEXT_COLOR = 0xFF333333;
    private static final int WEEKDAY_TEXT_COLOR = 0xFF999999;
    private static final DateTimeFormatter TITLE_FORMAT = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault());

    private final TextView mTitle;
    private final LinearLayout mWeekDays;
    private final LinearLayout mDays;
    private final List<DayView> mDayViews = new ArrayList<>();
    private final List<DayViewDecorator> mDecorators = new ArrayList<>();
    private final DayOfWeek mFirstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private int mDateTextAppearance;
    private int mTileHeight;
    /** First day of the shown month. */
    private LocalDate mMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarDay mSelected;
    private OnDateSelectedListener mDateListener;
    private OnMonthChangedListener mMonthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Of the layout attributes, only mcv_dateTextAppearance is read, matched by its name.
        // Others that the library reads, such as mcv_selectionColor or mcv_tileHeight, have no
        // effect here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("mcv_dateTextAppearance".equals(attrs.getAttributeName(i))) {
                    mDateTextAppearance = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        mTileHeight = dp(DEFAULT_TILE_HEIGHT_DP);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Months change only through the two arrow views here; the library also moves between
        // months by swiping its pager.
        header.addView(arrow("<", -1));
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(DAY_TEXT_COLOR);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(arrow(">", 1));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWeekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(WEEKDAY_TEXT_COLOR);
            name.setText(mFirstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            mWeekDays.addView(name, new LayoutParams(0, dp(32), 1));
        }
        addView(mWeekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth();
    }

    public void setSelectedDate(LocalDate date) {
        mSelected = CalendarDay.from(date);
        for (DayView view : mDayViews) {
            view.setChecked(view.day.equals(mSelected));
        }
    }

    /**
     * @return the selected day, or null when none is
     */
    public CalendarDay getSelectedDate() {
        return mSelected;
    }

    /**
     * @return the first day of the shown month
     */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(mMonth);
    }

    public void addDecorators(DayViewDecorator... decorators) {
        mDecorators.addAll(Arrays.asList(decorators));
        invalidateDecorators();
    }

    public void setTileHeightDp(int tileHeightDp) {
        mTileHeight = dp(tileHeightDp);
        showMonth();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mMonthListener = listener;
    }

    /**
     * Decorates every day of the shown month again, e.g. after the decorators' data changed.
     */
    public void invalidateDecorators() {
        for (DayView view : mDayViews) {
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : mDecorators) {
                if (decorator.shouldDecorate(view.day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString label = new SpannableString(String.valueOf(view.day.getDate().getDayOfMonth()));
            for (Object span : facade.spans) {
                label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(label);
            Drawable selection = facade.selectionDrawable == null
                    ? new SelectionCircle() : copy(facade.selectionDrawable);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_checked}, selection);
            view.setBackground(background);
        }
    }

    private TextView arrow(String text, int months) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrow.setTextColor(DAY_TEXT_COLOR);
        arrow.setMinWidth(dp(48));
        arrow.setMinHeight(dp(48));
        arrow.setOnClickListener(v -> {
            mMonth = mMonth.plusMonths(months);
            showMonth();
            if (mMonthListener != null) {
                mMonthListener.onMonthChanged(this, CalendarDay.from(mMonth));
            }
        });
        return arrow;
    }

    /**
     * Builds the tiles of mMonth: blank tiles before its first day, then one per day.
     */
    private void showMonth() {
        mTitle.setText(mMonth.format(TITLE_FORMAT));
        mDays.removeAllViews();
        mDayViews.clear();
        int blanks = (mMonth.getDayOfWeek().getValue() - mFirstDayOfWeek.getValue() + 7) % 7;
        int length = mMonth.lengthOfMonth();
        // Only the week rows the month needs are built. For example, 3 blanks plus 30 days make 33
        // tiles, which round up to 35, so five rows. The library, with dynamic height off by
        // default, keeps six rows for every month.
        int tiles = (blanks + length + 6) / 7 * 7;
        LinearLayout week = null;
        for (int i = 0; i < tiles; i++) {
            if (i % 7 == 0) {
                week = new LinearLayout(getContext());
                mDays.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, mTileHeight));
            }
            int day = i - blanks + 1;
            View tile;
            if (day >= 1 && day <= length) {
                DayView view = new DayView(getContext(), CalendarDay.from(mMonth.withDayOfMonth(day)));
                view.setChecked(view.day.equals(mSelected));
                view.setOnClickListener(v -> select(view));
                mDayViews.add(view);
                tile = view;
            } else {
                tile = new View(getContext());
            }
            week.addView(tile, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        invalidateDecorators();
    }

    private void select(DayView picked) {
        mSelected = picked.day;
        for (DayView view : mDayViews) {
            view.setChecked(view == picked);
        }
        if (mDateListener != null) {
            mDateListener.onDateSelected(this, picked.day, true);
        }
    }

    private Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable(getResources()).mutate();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * One day tile: its number, checked while the day is selected.
     */
    private class DayView extends CheckedTextView {

        final CalendarDay day;

        DayView(Context context, CalendarDay day) {
            super(context);
            this.day = day;
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, DAY_TEXT_COLOR}));
            if (mDateTextAppearance != 0) {
                setTextAppearance(mDateTextAppearance);
            }
        }
    }

    /**
     * The default selection: a filled circle centred in the tile.
     */
    private static class SelectionCircle extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SelectionCircle() {
            mPaint.setColor(SELECTION_COLOR);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
