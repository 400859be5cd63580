/*
 * Shows bottom-anchored, full-screen PopupWindows with option picker wheels for a three-level
 * address, a year-month-day date, a single dictionary entry or an hour-minute-second time, and
 * hands the picked value to a listener on confirm. Each show method inflates its layout, builds
 * the window, fills the OptionPickerGroupView and wires tap-outside, confirm and cancel, then
 * calls show, which slides animLayout in and dims the background. All pickers share one static
 * popupWindow slot and one static isUnderAnimate flag, so no new picker opens and no animated
 * dismiss starts while a show or hide animation runs. Confirm and cancel close the window at once,
 * while a tap on the dimmed area goes through dismiss and plays the hide animation first.
 */
package com.torvavia.soundcollection.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.dallalix.util.DatetimeUtil;
import com.dallalix.widget.picker.OptionPickerGroupView;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.model.bean.AddressData;
import com.torvavia.soundcollection.model.bean.Dict;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @功能描述：弹窗帮助类
 */
public class PopHelper {

    /**
     * The single window currently on screen. Each show method overwrites it, and the dismiss
     * listener set in show clears it back to null.
     */
    private static PopupWindow popupWindow;
    /**
     * True from the start to the end of a show or hide animation. While it is set, every show
     * method and dismiss return without doing anything, which keeps two animations from
     * overlapping.
     */
    private static boolean isUnderAnimate = false;

    /**
     * 显示地址选择PopupWindow
     */
    public static void showAddressPickerPop(Activity activity, OnAddressPickedListener listener) {
        if (isUnderAnimate) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_address_picker, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);

        // A focusable window receives key events, so the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.update();

        // The address tree must hold at least one province, and that province at least one city,
        // because the first province and its first city seed the initial city and district
        // columns; an empty list makes get(0) throw.
        List<AddressData> addressData = SPHelper.getAddressData();
        List<AddressData> cityData = addressData.get(0).getChild();
        List<AddressData> districtData = cityData.get(0).getChild();
        OptionPickerGroupView pickerGroupView = view.findViewById(R.id.pickerGroupView);
        // Column 0 lists provinces, column 1 the cities of the chosen province and column 2 that
        // city's districts. The select listener keeps the lower columns in step when an upper one
        // moves.
        pickerGroupView.setOptionsData(addressData, cityData, districtData)
                .setOnOptionsViewSelectListener((pickerIndex, optionIndex) -> {
                    if (pickerIndex == 0) {
                        int[] optionsSelected = pickerGroupView.getAllOptionsSelect();
                        List<AddressData> newCityData = addressData.get(optionsSelected[0]).getChild();
                        // The old city index is clamped to the new province's city count. For
                        // example, index 5 with a province of 3 cities becomes min(5, 2) = 2, so
                        // the district lookup below stays in range.
                        int cityIndex = Math.min(optionsSelected[1], newCityData.size() - 1);
                        List<AddressData> newDistrictData = newCityData.get(cityIndex).getChild();

                        pickerGroupView.getPickerViewByIndex(1).setOptionData(newCityData);
                        pickerGroupView.getPickerViewByIndex(1).setSelectedOptionIndex(cityIndex);
                        pickerGroupView.getPickerViewByIndex(2).setOptionData(newDistrictData);
                    }
                    // A city change rebuilds only the district column; the province column is left
                    // as it is.
                    if (pickerIndex == 1) {
                        int[] optionsSelected = pickerGroupView.getAllOptionsSelect();
                        List<AddressData> module = addressData.get(optionsSelected[0]).getChild();
                        List<AddressData> templates = module.get(optionsSelected[1]).getChild();

                        pickerGroupView.getPickerViewByIndex(2).setOptionData(templates);
                    }
                }).setOptionsViewStyle(R.style.CustomOptionPicker, R.style.CustomOptionPicker, R.style.CustomOptionPicker)
                .setOptionsViewWeight(2f, 1f, 2f).setOptionsViewLoop(false);

        // Taps on the dimmed root go through dismiss, which plays the hide animation before
        // closing.
        view.setOnClickListener(v -> dismiss(activity, view));
        view.findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            // Confirm closes the window at once, without the hide animation. The picker still
            // holds its selection, so reading it after dismiss works.
            popupWindow.dismiss();
            if (listener != null) {
                int[] options = pickerGroupView.getAllOptionsSelect();
                AddressData province = addressData.get(options[0]);
                AddressData city = province.getChild().get(options[1]);
                // A city with no district list yields a null district, so listeners must accept
                // null as the third argument.
                AddressData district = (city.getChild() != null && city.getChild().size() > 0) ? city.getChild().get(options[2]) : null;
                listener.onPicked(province, city, district);
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> popupWindow.dismiss());

        show(activity, view);
        // The dim background is applied after show; dismiss turns it transparent before its hide
        // animation.
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
    }

    /**
     * 显示日期滚轮空间PopupWindow
     */
    public static void showDatePickerPop(Activity activity, String currentDate, OnItemPickedListener listener) {
        if (isUnderAnimate) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_date_picker, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);

        popupWindow.setFocusable(true);
        popupWindow.update();

        // Years run from 130 before the current year up to the current year, so the list always
        // has 131 entries and the current year is the last one.
        List<Integer> yearData = new ArrayList<>();
        int nowYear = DatetimeUtil.getYear();
        for (int year = nowYear - 130; year <= nowYear; year++) {
            yearData.add(year);
        }

        List<Integer> monthData = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            monthData.add(month);
        }

        // currentDate must be in yyyy-MM-dd form. Its year, month and day choose the initial wheel
        // positions, and the length of its month sets the first day list.
        Date selectedDate = DatetimeUtil.stringToDate(currentDate, "yyyy-MM-dd");
        int currentYear = DatetimeUtil.getYear(selectedDate);
        int currentMonth = DatetimeUtil.getMonth(selectedDate);
        int currentDay = DatetimeUtil.getDay(selectedDate);

        // dayData is the list handed to the day column and is refilled in place later, so the
        // confirm handler reads the same list the wheel shows.
        List<Integer> dayData = new ArrayList<>();
        int days = DatetimeUtil.getDaysOfMonth(currentYear, currentMonth);
        for (int day = 1; day <= days; day++) {
            dayData.add(day);
        }

        OptionPickerGroupView pickerGroupView = view.findViewById(R.id.pickerGroupView);
        pickerGroupView.setOptionsData(yearData, monthData, dayData)
                .setOnOptionsViewSelectListener((pickerIndex, optionIndex) -> {
                    // A year or month change can alter the month's length, such as moving from a
                    // 31-day month to February; the day column is rebuilt only when the day count
                    // differs.
                    if (pickerIndex == 0 || pickerIndex == 1) {
                        int[] optionsSelected = pickerGroupView.getAllOptionsSelect();
                        int year = yearData.get(optionsSelected[0]);
                        int month = monthData.get(optionsSelected[1]);
                        int dayOfMonth = DatetimeUtil.getDaysOfMonth(year, month);
                        if (dayData.size() != dayOfMonth) {
                            dayData.clear();
                            for (int day = 1; day <= dayOfMonth; day++) {
                                dayData.add(day);
                            }
                            int dayIndex = pickerGroupView.getPickerViewByIndex(2).getSelectedOptionIndex();
                            // The day index is clamped to the new last day. Day 31 sits at index
                            // 30; moved into a 30-day month, it becomes index 29, the 30th.
                            if (dayIndex > dayData.size() - 1) {
                                dayIndex = dayData.size() - 1;
                            }
                            pickerGroupView.getPickerViewByIndex(2).setOptionData(dayData);
                            pickerGroupView.getPickerViewByIndex(2).setSelectedOptionIndex(dayIndex);
                        }
                    }
                }).setOptionsViewStyle(R.style.CustomOptionPicker, R.style.CustomOptionPicker, R.style.CustomOptionPicker)
                .setAllOptionsSelectedIndex(yearData.indexOf(currentYear), monthData.indexOf(currentMonth), dayData.indexOf(currentDay))
                .setOptionsViewWeight(4f, 1f, 4f).setOptionsViewLoop(false);

        view.setOnClickListener(v -> dismiss(activity, view));
        view.findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (listener != null) {
                int[] options = pickerGroupView.getAllOptionsSelect();
                int year = yearData.get(options[0]);
                int month = monthData.get(options[1]);
                int day = dayData.get(options[2]);
                // Calendar months are zero-based, so the 1-to-12 wheel value is shifted down by
                // one. The time of day comes from Calendar.getInstance, but the yyyy-MM-dd format
                // drops it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String date = DatetimeUtil.dateToString(calendar.getTime(), "yyyy-MM-dd");
                listener.onPicked(date);
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> popupWindow.dismiss());

        show(activity, view);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
    }

    /**
     * 显示单项选择器
     */
    public static void showSinglePickerPop(Activity activity, List<Dict> data, Dict select, OnDictPickedListener listener) {
        if (isUnderAnimate) {
            return;
        }
        // The selection lives in an AtomicReference so that the select and confirm lambdas can
        // both update and read it. It starts as select, so confirming without scrolling returns
        // the passed-in entry, even when that entry is null.
        AtomicReference<Dict> atomicSelect = new AtomicReference<>(select);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_single_picker, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);

        popupWindow.setFocusable(true);
        popupWindow.update();

        OptionPickerGroupView pickerGroupView = view.findViewById(R.id.pickerGroupView);
        // data.indexOf(select) uses equals to find the initial position and gives -1 when select
        // is not in data.
        pickerGroupView.setOptionsData(data)
                .setOnOptionsViewSelectListener((pickerIndex, optionIndex) -> {
                    int[] options = pickerGroupView.getAllOptionsSelect();
                    // There is only one column, so options[0] is the index into data.
                    atomicSelect.set(data.get(options[0]));
                }).setOptionsViewStyle(R.style.CustomOptionPicker)
                .setOptionsSelectedIndex(0, data.indexOf(select))
                .setOptionsViewLoop(false);

        view.setOnClickListener(v -> dismiss(activity, view));
        view.findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onPicked(atomicSelect.get());
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> popupWindow.dismiss());

        show(activity, view);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
    }

    /**
     * These reset to 0 when a time picker opens and change when a time column fires a select
     * event.
     */
    private static int hour;
    private static int minute;
    private static int second;

    /**
     * 显示时间选择PopupWindow
     */
    public static void showTimePickerPop(Activity activity, OnTimePickedListener listener) {
        if (isUnderAnimate) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_pop_time_picker, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);

        popupWindow.setFocusable(true);
        popupWindow.update();

        view.setOnClickListener(v -> dismiss(activity, view));

        // The three values are reset before the listener is wired, so confirming without any
        // select event reports 0, 0, 0 and no values from an earlier time picker carry over.
        hour = 0;
        minute = 0;
        second = 0;
        initOptionPickerGroupView(view);

        view.findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            popupWindow.dismiss();
            if (listener != null) {
                listener.onTimePicked(hour, minute, second);
            }
        });
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> popupWindow.dismiss());

        show(activity, view);
        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_60000000));
    }

    /**
     * Fills the hour, minute and second columns. Any select event then refreshes all three static
     * fields from the current wheel positions.
     */
    private static void initOptionPickerGroupView(View view) {
        // One-element arrays act as final holders for the lists that the select lambda reads.
        final List<String>[] hours = new List[]{new ArrayList<>()};
        final List<String>[] minutes = new List[]{new ArrayList<>()};
        final List<String>[] seconds = new List[]{new ArrayList<>()};

        OptionPickerGroupView pickerGroupView = view.findViewById(R.id.pickerGroupView);

        // Hours are unpadded, 0 to 23, while minutes and seconds are padded to two digits, 00 to
        // 59.
        for (int i = 0; i < 24; i++) {
            hours[0].add(i + "");
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes[0].add("0" + i);
                seconds[0].add("0" + i);
            } else {
                minutes[0].add(i + "");
                seconds[0].add(i + "");
            }
        }

        pickerGroupView.setOptionsData(hours[0], minutes[0], seconds[0]).setOnOptionsViewSelectListener((pickerIndex, optionIndex) -> {
            int[] position = pickerGroupView.getAllOptionsSelect();
            // Integer.parseInt strips the padding, so the string 07 becomes 7.
            hour = Integer.parseInt(hours[0].get(position[0]));
            minute = Integer.parseInt(minutes[0].get(position[1]));
            second = Integer.parseInt(seconds[0].get(position[2]));
        }).setOptionsViewStyle(R.style.CustomOptionPicker, R.style.CustomOptionPicker, R.style.CustomOptionPicker)
                .setOptionsViewWeight(4f, 1f, 4f).setOptionsViewLoop(false);
    }

    /**
     * Displays the current popupWindow at the bottom of the activity window and plays the show
     * animation on animLayout; the inflated layout must contain an animLayout view.
     */
    private static void show(Activity activity, View view) {
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The window is captured so that its dismiss listener clears the static slot only if no
        // newer picker has replaced it; otherwise closing an old window would null out the new
        // one.
        PopupWindow window = popupWindow;
        window.setOnDismissListener(() -> {
            if (popupWindow == window) {
                popupWindow = null;
            }
        });

        View animLayout = view.findViewById(R.id.animLayout);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_show);
        animLayout.startAnimation(anim);
        // The listener raises isUnderAnimate for the length of the show animation, so an early tap
        // on the background cannot start a hide animation mid-slide.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isUnderAnimate = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isUnderAnimate = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Plays the hide animation and closes the window when it ends. It does nothing while an
     * animation runs, when no window is showing or when view is null.
     */
    public static void dismiss(Activity activity, View view) {
        if (isUnderAnimate) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing() && view != null) {
            // The dim is cleared first, so the panel slides out over the uncovered screen.
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            View animLayout = view.findViewById(R.id.animLayout);
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_hide);
            animLayout.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isUnderAnimate = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isUnderAnimate = false;
                    // The window is closed through the static slot, which the dismiss listener in
                    // show may already have set to null.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    public interface OnItemClickedListener {
        void onClick(int position);
    }

    /**
     * Receives the picked date formatted as yyyy-MM-dd.
     */
    public interface OnItemPickedListener {
        void onPicked(String data);
    }

    /**
     * Receives the entry selected in the single picker when confirm is pressed, or the initial
     * entry if the wheel never moved.
     */
    public interface OnDictPickedListener {
        void onPicked(Dict data);
    }

    public interface OnCalendarPickedListener {
        void onCalendarPicked(Date startDate, Date endDate);
    }

    /**
     * district is null when the picked city has no districts.
     */
    public interface OnAddressPickedListener {
        void onPicked(AddressData province, AddressData city, AddressData district);
    }

    /**
     * hour ranges from 0 to 23; minute and second range from 0 to 59.
     */
    public interface OnTimePickedListener {
        void onTimePicked(int hour, int minute, int second);
    }

    public interface OnWheelItemClickedListener {
        void onConfirm(int type, String discharge);
    }
}
