/*
 * Shows bottom-sheet wheel pickers for a date (year/month/day or year/month) or for a single
 * labelled item, and reports the chosen labels through okOnClickListenerWheel. Each show method
 * inflates its own layout, fills WheelView instances from listYear, listMonth and listDay, wires
 * wheel listeners and the OK/cancel buttons, then opens one BottomDialog that is kept in
 * _bottomDialog so dismissDialog can close it. In the three-wheel date picker the year and month
 * listeners refill the shared month and day lists and clamp the remembered selections, so later
 * wheels never offer dates past today. Year labels must end in "年" and month labels in "月",
 * because selections are parsed back to numbers by cutting at those characters.
 */
package com.quavonex.common.view.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavonex.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class WheelViewBottomDialog {

    /**
     * Used only to inflate layouts and create the dialog.
     */
    private Context          context;
    /**
     * Year labels such as "2020年"; the last entry is treated as the current year when months are
     * limited.
     */
    private List<String>     listYear  = new ArrayList<>();
    /**
     * Month labels such as "01月". getMonthListOfYear clears and refills this same list object, so
     * a list passed in by the caller is changed in place.
     */
    private List<String>     listMonth = new ArrayList<>();
    /**
     * Day labels such as "05日", rebuilt in place by getListDayData whenever the year or month
     * changes.
     */
    private List<String>     listDay   = new ArrayList<>();
    /**
     * Maps an item label shown in the single wheel to the code passed back as the second argument
     * of data().
     */
    HashMap<String, String>      markCourse= new HashMap<>();
    /**
     * Holds the dialog that is open; it is reused by the show methods' guard and by dismissDialog.
     */
    private BottomDialog     _bottomDialog;
    private View.OnClickListener okOnClickListener;
    private okOnClickListenerWheel curokOnClickListenerWheel;
    /**
     * Numeric year parsed from the selected year label, kept so the month listener can rebuild
     * days for the right year.
     */
    private int selectYear;
    /**
     * Month number 1-12, not a wheel index; wheel indices are derived as selectMonth - 1.
     */
    private int selectMonth=0;
    /**
     * Index into listDay. It is a field, so a day chosen in one showing is carried over to the
     * next and clamped there.
     */
    private int selectedDay;
    private int majorId;
    private String title;
    /**
     * Receives the selected labels as displayed text. The year/month pickers pass null as day; the
     * single-wheel pickers pass the markCourse value as the second argument and null as the third.
     */
    public interface okOnClickListenerWheel{
      void data(String year,String month,String day);
    }

    public okOnClickListenerWheel getCurokOnClickListenerWheel() {
        return curokOnClickListenerWheel;
    }

    public void setCurokOnClickListenerWheel(okOnClickListenerWheel curokOnClickListenerWheel) {
        this.curokOnClickListenerWheel = curokOnClickListenerWheel;
    }

    /**
     * Lists are stored by reference; listDay keeps its own empty list until showWheelDialog fills
     * it.
     */
    public WheelViewBottomDialog(Context context, List<String> listYear, List<String> listMonth) {
        this.context = context;
        this.listYear = listYear;
        this.listMonth = listMonth;
    }
    public WheelViewBottomDialog(Context context, List<String> listYear) {
        this.context = context;
        this.listYear = listYear;
    }
    public WheelViewBottomDialog(Context context, List<String> listYear, HashMap<String, String> markCourse) {
        this.context = context;
        this.listYear = listYear;
        this.markCourse = markCourse;
    }
    public WheelViewBottomDialog(Context context, List<String> listYear, HashMap<String, String> markCourse,String title) {
        this.context = context;
        this.listYear = listYear;
        this.markCourse = markCourse;
        this.title = title;
    }
    public WheelViewBottomDialog(Context context, List<String> listYear, List<String> listMonth, List<String> listDay) {
        this.context = context;
        this.listYear = listYear;
        this.listMonth = listMonth;
        this.listDay = listDay;
    }
    public WheelViewBottomDialog(Context context) {
        this.context = context;
    }

    public List<String> getListYear() {
        return listYear;
    }

    public void setListYear(List<String> listYear) {
        this.listYear = listYear;
    }

    public List<String> getListMonth() {
        return listMonth;
    }

    public void setListMonth(List<String> listMonth) {
        this.listMonth = listMonth;
    }

    public List<String> getListDay() {
        return listDay;
    }

    public void setListDay(List<String> listDay) {
        this.listDay = listDay;
    }

    public View.OnClickListener getOkOnClickListener() {
        return okOnClickListener;
    }

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }

    /**
     *
     * @param year 年
     * @param month 月（1-12）
     * @return 天数
     */
    public  int getDayNumbers(int year, int month){
        // Setting the day to 1 before the month stops a current day such as the 31st from rolling
        // a short month into the next one. Example: month 2 of a leap year sets MONTH to 1 and
        // returns 29; month 4 returns 30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH,1);
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month-1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 年改变的时候调用，如果选择的是最后一年（今年），月份不超过本月
     * @param whichYear 年份在列表中的位置
     * @return 月份列表
     */
    private List<String> getMonthListOfYear(int whichYear){
        // Index i maps to month i+1, so the loop count equals the last month offered.
        String [] monthString = {"01","02","03","04","05","06","07","08","09","10","11","12"};
        listMonth.clear();
        int curMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
        int loop=12;
        // Only the last year in listYear is capped. Example: with the current month 5 and that
        // year selected, loop becomes 5 and the list is "01月".."05月"; any other index gets all 12.
        if (whichYear==listYear.size()-1){
            if (loop>curMonth) loop =curMonth;
        }
        for (int i=0; i<loop;i++){
            listMonth.add(monthString[i]+"月");
        }
        return listMonth;
    }

    /**
     * 当前年月的天数不超过今天
     * @param whichYear 年
     * @param whichMonth 月（1-12）
     * @return 天列表
     */
    public List<String> getListDayData(int whichYear,int whichMonth){
        listDay.clear();
        int totalDayNumbers = getDayNumbers(whichYear,whichMonth);
        int cur_year = Calendar.getInstance().get(Calendar.YEAR);
        int cur_month = Calendar.getInstance().get(Calendar.MONTH)+1;
        int cur_day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Days are capped at today only when both the year and the month match the current ones.
        // Example: on the 14th of the current month the list ends at "14日"; for any other month it
        // runs to the month's length, such as 30.
        int loop =cur_year ==whichYear&&cur_month==whichMonth? cur_day: totalDayNumbers;
        for (int i =1; i<=loop ; i++ ){
            // Pads single digits so labels are always two digits before "日", matching the "01月"
            // month format.
            if (i<10){
                listDay.add("0"+i+"日");
            }else {
                listDay.add(i+"日");
            }
        }

        return listDay;
    }

    public void showWheelDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) view.findViewById(R.id.wv2);
        final WheelView wv3 = (WheelView) view.findViewById(R.id.wv3);
        // Starts on the current year's label; the index returned is also used to parse selectYear,
        // so listYear must contain a matching label.
        int selected_year = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear,selected_year);//设置年

        // Builds the current month in the same zero-padded "MM月" form as listMonth so it can be
        // found by text.
        String curMont="";
        if (Common.getCurMonth()<10){
            curMont = "0"+Common.getCurMonth()+"月";
        }else{
            curMont = Common.getCurMonth()+"月";
        }
        int selected_month = Common.getSpecifyIndex(listMonth, curMont);
        wv2.setItems(listMonth,selected_month);//月
        //默认选择的年份
        selectYear = Integer.valueOf(listYear.get(selected_year).substring(0,listYear.get(selected_year).indexOf("年")));
        //默认选择的月份
        String str = listMonth.get(selected_month).substring(0,listMonth.get(selected_month).indexOf("月"));
        selectMonth = Integer.valueOf(str);
        // Fills listDay for the default year and month before the day wheel is given its items.
        getListDayData(selectYear,selectMonth);
        // selectedDay starts at 0 on the first showing. Any index beyond the new list is moved to
        // its last entry.
        selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
        wv3.setItems(listDay,selectedDay);
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
                // Order matters here: months are rebuilt first, the month is clamped, then days
                // are rebuilt for the clamped month.
                Integer year = Integer.valueOf(s.substring(0,s.indexOf("年")));
                selectYear = year;
                getMonthListOfYear(selectedIndex);
                // selectMonth is a month number, so the list size is the highest month allowed.
                // Example: month 11 selected, then the last year with months up to 5, gives
                // selectMonth 5 and wheel index 4.
                selectMonth = selectMonth < listMonth.size() ? selectMonth : listMonth.size();
                wv2.setItems(listMonth,selectMonth-1);
                getListDayData(selectYear,selectMonth);
                // Example: day index 30 (the 31st), then switching to a 28-day month, gives index
                // 27.
                selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
                wv3.setItems(listDay,selectedDay);
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
                // Only days need rebuilding here; the year and its month list are unchanged.
                String str = s.substring(0,s.indexOf("月"));
                selectMonth = Integer.valueOf(str);
                getListDayData(selectYear,selectMonth);
                selectedDay = selectedDay < listDay.size() ? selectedDay : listDay.size() - 1;
                wv3.setItems(listDay,selectedDay);
            }
        });
        wv3.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
                // Stores only the index; the label is read from the wheel when OK is pressed.
                selectedDay = selectedIndex;
            }
        });
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // OK reports the three shown labels but does not close the dialog; the caller closes it
        // through dismissDialog.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curokOnClickListenerWheel!=null){
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),wv2.getSelectedItem(),wv3.getSelectedItem());
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        // This check runs after the new view is built; if a dialog is already showing, that view
        // is dropped and the open dialog stays as it is.
        if (_bottomDialog != null && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }

    public void showWheelExamType() {
        // Single-wheel picker over listYear, titled with title; OK passes the chosen label and its
        // markCourse value.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_exam_type, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        TextView tv_update_state = (TextView) view.findViewById(R.id.tv_update_state);
        tv_update_state.setText(title);
        int selected_year = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear,selected_year);//设置年

        String curMont="";
        if (Common.getCurMonth()<10){
            curMont = "0"+Common.getCurMonth()+"月";
        }else{
            curMont = Common.getCurMonth()+"月";
        }

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
            }
        });

        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curokOnClickListenerWheel!=null){
                    // The lookup is by the displayed label, so markCourse keys must equal listYear
                    // entries exactly.
                    String code = markCourse.get(wv1.getSelectedItem());
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),code,null);
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }

    public void showWheelDialogNoday() {
        // Year and month wheels with no listeners that refill lists; the month list stays as
        // passed in whatever year is chosen.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time_noday,null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        final WheelView wv2 = (WheelView) view.findViewById(R.id.wv2);
        int selected_year = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear,selected_year);//设置年

        String curMont="";
        if (Common.getCurMonth()<10){
            curMont = "0"+Common.getCurMonth()+"月";
        }else{
            curMont = Common.getCurMonth()+"月";
        }
        int selected_month = Common.getSpecifyIndex(listMonth, curMont);
        wv2.setItems(listMonth,selected_month);//月

        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String s) {
            }
        });

        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curokOnClickListenerWheel!=null){
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),wv2.getSelectedItem(),null);
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }
    public void showWheelDialogCourse() {
        // Same flow as showWheelExamType with a different layout: one wheel, title text, and a
        // markCourse lookup on OK.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date_time_course, null);
        final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
        int selected_year = Common.getSpecifyIndex(listYear, Common.getCurYear()+"年");
        wv1.setItems(listYear,selected_year);//设置年
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_update_state = (TextView) view.findViewById(R.id.tv_update_state);
        tv_update_state.setText(title);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curokOnClickListenerWheel!=null){
                    String form_no = markCourse.get(wv1.getSelectedItem());
                    curokOnClickListenerWheel.data(wv1.getSelectedItem(),form_no,null);
                }

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _bottomDialog.dismiss();
            }
        });
        if (_bottomDialog != null && _bottomDialog.isShowing()) {
            return;
        }
        _bottomDialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
        _bottomDialog.setContentView(view);
        _bottomDialog.show();
    }

    /**
     * Safe to call before any show method has run, since the dialog is created only there.
     */
    public void dismissDialog(){
        if (_bottomDialog!=null){
            _bottomDialog.dismiss();
        }
    }

}
