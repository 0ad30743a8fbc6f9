/*
 * Displays a fixed sample data set in a SmartTable. onCreate inflates the layout, defines eight
 * columns and builds twelve SchoolBean rows that differ only in their city string. It wraps the
 * rows and columns in a TableData, turns on the fixed title and hands the data to the table view.
 */
package com.synoria.hcx.ui.tab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.synoria.hcx.R;

import java.util.ArrayList;
import java.util.List;

public class BiaoGeActivity extends AppCompatActivity {

    /**
     * Table view looked up in onCreate; its type parameter ties each rendered row to one
     * SchoolBean.
     */
    private SmartTable<SchoolBean> sss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biao_ge);
        // Must come after setContentView, otherwise the id is not in the view tree yet and sss
        // would be null.
        sss = findViewById(R.id.sss);
        // Each Column pairs a header text with the name of the SchoolBean field whose value fills
        // that column, so the second argument must match a field name of the bean.
        Column ColumnBuMen = new Column<>("部门/渠道", "city");
        Column ColumnBanKuai = new Column<>("板块", "name");
        Column ColumnMuBiao = new Column<>("目标值", "count");
        Column ColumnCanYin = new Column<>("餐饮", "restaurant");
        Column ColumnKa = new Column<>("KA", "ka");
        Column ColumnLiuTong = new Column<>("流通批发", "wholesale");
        Column ColumnGongYeJiaGong = new Column<>("工业加工", "industry");
        Column ColumnQiTa = new Column<>("其他", "other");

        // Twelve sample rows: eight with one city string and four with another, all with the same
        // seven numbers.
        List<SchoolBean> params = new ArrayList<>();
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("乌鲁木齐", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("乌鲁木齐", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("乌鲁木齐", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("乌鲁木齐", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        params.add(new SchoolBean("沈阳", 100,150,50,240,1100,450,23458));
        // The first argument is the table's title; the columns are passed in the order they are
        // laid out from left to right.
        TableData<SchoolBean> data =
                new TableData<>("表格名", params, ColumnBuMen, ColumnBanKuai, ColumnMuBiao,ColumnCanYin,ColumnKa,
                        ColumnLiuTong, ColumnGongYeJiaGong, ColumnQiTa);
        // Keeps the column title row pinned while the rows scroll; set on the config before the
        // data is attached.
        sss.getConfig().setFixedTitle(true);
        sss.setTableData(data);
    }
}
