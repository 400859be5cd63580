/*
 * Collects the calendar picker's settings through chained setters, each of which stores one value
 * and returns the same instance; the properties have public getters but private setters. The
 * filled object reaches the picker activity as a Parcelable extra, so every field must survive
 * writeToParcel and the Parcel constructor, which write and read the fields in one fixed order.
 * UiOptions holds the two accent colours and is parcelled inside the outer object.
 */
package com.dallalix.widget.calendar

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import java.util.Date

class CalendarPickerOptions() :Parcelable {

    /**
     * 可选日期范围，开始日期
     */
    var selectableStartDate: Date? = null
        private set

    /**
     * 可选日期范围，结束日期
     */
    var selectableEndDate: Date? = null
        private set

    /**
     * 需要显示的日期范围，开始日期
     */
    var showStartDate: Date? = null
        private set

    /**
     * 需要显示的日期范围，结束日期
     */
    var showEndDate: Date? = null
        private set

    /**
     * 选定的起止日期
     */
    var selectedStartDate:Date? = null
    private set

    var selectedEndDate:Date? = null
    private set

    /**
     * 选定的单个日期
     */
    var selectedSingleDate:Date? = null
    private set


    /**
     * 某些日期用某种颜色标记
     */
    var markDatesColorMap: HashMap<List<Date>, Int>? = null
        private set


    /**
     * Defaults to 1 when pickMode() is never called, and it is the first value written to the
     * parcel.
     */
    var pickMode: Int = 1
        private set


    /**
     * Null means no style was chosen; the activity then leaves its title bar unstyled.
     */
    var style: Int? = null
        private set

    var uiOptions: UiOptions? = null
        private set


    /**
     * Fields must be read in exactly the order writeToParcel writes them: pickMode, the seven
     * dates, style, uiOptions, then the map. A mismatch misreads every later field.
     */
    constructor(source: Parcel) : this() {
        pickMode = source.readInt()
        selectableStartDate = source.readSerializable() as Date?
        selectableEndDate = source.readSerializable() as Date?
        showStartDate = source.readSerializable() as Date?
        showEndDate = source.readSerializable() as Date?
        selectedStartDate = source.readSerializable() as Date?
        selectedEndDate = source.readSerializable() as Date?
        selectedSingleDate = source.readSerializable() as Date?
        style = source.readValue(Int::class.java.classLoader) as Int?
        uiOptions = source.readParcelable(UiOptions::class.java.classLoader)
        // The cast is unchecked, and the map comes back as a new HashMap built from the parcel,
        // not as the caller's original instance.
        markDatesColorMap = source.readHashMap(HashMap::class.java.classLoader) as HashMap<List<Date>, Int>?
    }

    /**
     * 选择模式
     */
    fun pickMode(pickMode: Int) : CalendarPickerOptions {
        this.pickMode = pickMode

        return this
    }

    /**
     * 选择器可选日期的有效范围
     */
    fun selectableDateRange(startDate: Date?, endDate: Date?) : CalendarPickerOptions {
        // Neither date is checked, so either may be null, and the start is not required to precede
        // the end.
        this.selectableStartDate = startDate
        this.selectableEndDate = endDate

        return this
    }

    /**
     * 设置需要显示的日历范围
     */
    fun showDateRange(startDate: Date, endDate: Date) : CalendarPickerOptions {
        // Only a strictly ascending pair is stored. For equal dates, or a start after the end, the
        // call keeps the earlier values and still returns this.
        if (startDate.compareTo(endDate) < 0) {
            this.showStartDate = startDate
            this.showEndDate = endDate
        }

        return this
    }

    /**
     * 已选定的日期范围
     */
    fun selectedDateRange(startDate: Date, endDate: Date?) : CalendarPickerOptions {
        // A null endDate records a range with only its start chosen.
        this.selectedStartDate = startDate
        this.selectedEndDate = endDate

        return this
    }

    /**
     * 选定的单个日期
     */
    fun selectedSingleDate(selectedDate: Date) : CalendarPickerOptions {
        this.selectedSingleDate = selectedDate

        return this
    }

    /**
     * 某些日期用某种颜色标记
     */
    fun markDatesColorMap(markDatesColorMap: HashMap<List<Date>, Int>) : CalendarPickerOptions {
        // The caller's map itself is stored, not a copy, so changes the caller makes to it are
        // seen until the object is parcelled.
        this.markDatesColorMap = markDatesColorMap

        return this
    }

    /**
     * 使用theme style
     */
    fun style(style: Int) : CalendarPickerOptions {
        this.style = style

        return this
    }

    /**
     * 设置[UiOptions]
     */
    fun UiOptions(uiOptions: UiOptions) : CalendarPickerOptions {
        // The passed UiOptions is shared by reference, and its colours are parcelled along with
        // this object.
        this.uiOptions = uiOptions

        return this
    }



    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pickMode)
        dest.writeSerializable(selectableStartDate)
        dest.writeSerializable(selectableEndDate)
        dest.writeSerializable(showStartDate)
        dest.writeSerializable(showEndDate)
        dest.writeSerializable(selectedStartDate)
        dest.writeSerializable(selectedEndDate)
        dest.writeSerializable(selectedSingleDate)
        // writeValue is used so that a null style survives the round trip, which writeInt could
        // not express.
        dest.writeValue(style)
        // A null uiOptions is allowed here and comes back as null from readParcelable.
        dest.writeParcelable(uiOptions, 0)
        dest.writeMap(markDatesColorMap)
    }

    override fun describeContents(): Int {
        return 0
    }


    class UiOptions() : Parcelable {

        /**
         * Stays null until a setter is called. Both highLightPrimaryColor() and colorAccent()
         * write this field, so the last call wins.
         */
        var highLightPrimaryColor:Int? = null
            private set


        /**
         * Shared in the same way by highLightLightColor() and colorAccentLight().
         */
        var highLightLightColor:Int? = null
            private set


        @Deprecated("请使用fun colorAccent(@ColorInt colorAccent:Int)")
        fun highLightPrimaryColor(highLightPrimaryColor:Int) : UiOptions {
            this.highLightPrimaryColor = highLightPrimaryColor

            return this
        }

        @Deprecated("请使用fun colorAccentLight(@ColorInt colorAccentLight:Int)")
        fun highLightLightColor(highLightLightColor:Int) : UiOptions {
            this.highLightLightColor = highLightLightColor

            return this
        }

        fun colorAccent(@ColorInt colorAccent:Int): UiOptions {
            this.highLightPrimaryColor = colorAccent

            return this
        }

        fun colorAccentLight(@ColorInt colorAccentLight:Int): UiOptions {
            this.highLightLightColor = colorAccentLight

            return this
        }


        /**
         * Reads the two nullable colours in the same order writeToParcel writes them.
         */
        constructor(source: Parcel) : this() {
            highLightPrimaryColor = source.readValue(Int::class.java.classLoader) as Int?
            highLightLightColor = source.readValue(Int::class.java.classLoader) as Int?
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(highLightPrimaryColor)
            dest.writeValue(highLightLightColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UiOptions> = object : Parcelable.Creator<UiOptions> {
                override fun createFromParcel(source: Parcel): UiOptions {
                    return UiOptions(source)
                }

                override fun newArray(size: Int): Array<UiOptions?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }


    companion object {
        private val serialVersionUID = 5990939387657237756L

        /**
         * A static CREATOR is what lets the activity turn the options extra back into an object
         * through the Parcel constructor.
         */
        @JvmField val CREATOR: Parcelable.Creator<CalendarPickerOptions> = object : Parcelable.Creator<CalendarPickerOptions> {
            override fun createFromParcel(source: Parcel): CalendarPickerOptions {
                return CalendarPickerOptions(source)
            }

            override fun newArray(size: Int): Array<CalendarPickerOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
