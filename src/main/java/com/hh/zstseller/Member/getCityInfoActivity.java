/*
 * Lets the user drill down a region hierarchy and returns the pick to the caller as the Intent
 * extras "grade" (the upper region) and "region". The first level comes from grade "1" rows of the
 * local region table; tapping one loads the rows sharing its Pid, and with type 1 a further tap
 * fetches sub-areas from the server. isCityChoose and isAreaChoose track the current level, so the
 * same item click and title click act differently at each level. The extras onlyCityChoose and
 * onlySmallCityChoose end the walk early at the first or second level.
 */
package com.hh.zstseller.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Bean.CityBean;
import com.hh.zstseller.R;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.db.external.regionCodeBeanDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

//查看城市
public class getCityInfoActivity extends BaseActivity {
    private ListView listview;
    private List<regionCodeBean> mList = new ArrayList<>();
    private regionCodeBeanDao mDao;
    private CityAdapter mAdapter;
    /**
     * The first-level row that was tapped; sent back as grade and used to rebuild the second level
     * when stepping back.
     */
    private regionCodeBean lastbean;  //待传（城市）

    /**
     * With 1, the first row of each second-level group is dropped and a third, server-fetched
     * level is offered; other values finish at the second level.
     */
    private int type = 0;
    private boolean onlyCityChoose = false;  //只能选城市
    private boolean onlySmallCityChoose = false;  //选区域

    private LinearLayout person_title_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_city_info);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0);
        onlyCityChoose = getIntent().getBooleanExtra("onlyCityChoose", false);
        onlySmallCityChoose = getIntent().getBooleanExtra("onlySmallCityChoose", false);
        listview = (ListView) findViewById(R.id.listview);
        person_title_view = (LinearLayout) findViewById(R.id.person_title_view);
        // A title click steps back one level: from sub-areas to lastbean's group, from the second
        // level to the grade 1 rows, and from the top it closes the screen.
        person_title_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAreaChoose) {
                    isAreaChoose = false;
                    final regionCodeBean bean;
                    bean = lastbean;
                    QueryBuilder<regionCodeBean> builder = mDao.queryBuilder();
                    builder.where(regionCodeBeanDao.Properties.Pid.eq(bean.getPid()));
                    mList.clear();
                    ArrayList<regionCodeBean> datas = (ArrayList<regionCodeBean>) builder.list();
                    if (type == 1) {//去掉第一项
                        datas.remove(0);
                    }
                    mList.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else if (isCityChoose) {
                    isCityChoose = false;
                    QueryBuilder<regionCodeBean> builder = mDao.queryBuilder();
                    builder.where(regionCodeBeanDao.Properties.Grade.eq("1"));
                    mList.clear();
                    mList.addAll(builder.list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    onBackPressed();
                }

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Region rows are read through the region DAO of the extended DAO session.
        mDao = CsipSharedPreferences.ZstSellerApp.getExtendDaoSession().getRegionCodeBeanDao();
        QueryBuilder<regionCodeBean> builder = mDao.queryBuilder();
        builder.where(regionCodeBeanDao.Properties.Grade.eq("1"));
        mList.addAll(builder.list());
        mAdapter = new CityAdapter();
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At the top level the tapped row is either returned at once (onlyCityChoose) or
                // its group is loaded.
                if (!isCityChoose)//最上级市 ->查询县区
                {
                    isCityChoose = true;
                    final regionCodeBean bean;

                    bean = mList.get(position);
                    if (onlyCityChoose)//只要选最大级
                    {
                        Intent data = new Intent();
                        data.putExtra("grade", bean);
                        setResult(RESULT_OK, data);
                        finish();
                        return;
                    }
                    lastbean = bean;
                    QueryBuilder<regionCodeBean> builder = mDao.queryBuilder();
                    // The second level is every row whose Pid equals the tapped row's Pid.
                    builder.where(regionCodeBeanDao.Properties.Pid.eq(bean.getPid()));
                    mList.clear();
                    ArrayList<regionCodeBean> datas = (ArrayList<regionCodeBean>) builder.list();
                    if (type == 1) {//去掉第一项
                        datas.remove(0);
                    }
                    mList.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                } else {//查询区域
                    if (type == 1) {
                        if (!isAreaChoose) {//尚未选区域

                            // Set before the branch below, so if fetching sub-areas fails, the
                            // list stays as it is and the next tap returns that row as region.
                            isAreaChoose = true;
                            if (onlySmallCityChoose) {//选中区
                                final regionCodeBean bean;

                                bean = mList.get(position);
                                Intent data = new Intent();
                                data.putExtra("region", bean);
                                data.putExtra("grade", lastbean);
                                setResult(RESULT_OK, data);
                                finish();
                                return;
                            }

                            final regionCodeBean bean;

                            bean = mList.get(position);
                            getsubareabyareacode(bean);
                        } else {
                            // At the third level the tapped sub-area is returned with lastbean as
                            // grade.
                            final regionCodeBean bean;
                            bean = mList.get(position);
                            Intent data = new Intent();
                            data.putExtra("region", bean);
                            data.putExtra("grade", lastbean);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    } else {
                        final regionCodeBean bean;

                        bean = mList.get(position);
                        Intent data = new Intent();
                        data.putExtra("region", bean);
                        // Without type 1, the first row of the group doubles as grade: tapping row
                        // 3 sends it as region and row 0 as grade, while tapping row 0 sends only
                        // region.
                        if (position != 0)
                            data.putExtra("grade", mList.get(0));
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Level flags: isCityChoose is true from the second level on, and isAreaChoose at the third
     * level.
     */
    boolean isCityChoose = false;
    Boolean isAreaChoose = false;

    class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = getLayoutInflater().inflate(R.layout.item_city_code, null);
                // The tag holds the row view itself, so a recycled view is reused as it is.
                view.setTag(view);
            } else view = (View) convertView.getTag();
            TextView item_address_city = (TextView) view.findViewById(R.id.item_address_city);
            ImageView grild_right = (ImageView) view.findViewById(R.id.grild_right);
            // Sub-area rows carry areanum and show it, while region-table rows without one show
            // city_name; the arrow appears only at the top level.
            if (mList.get(position).getAreanum() != null && !mList.get(position).getAreanum().isEmpty())
                item_address_city.setText(mList.get(position).getAreanum());
            else item_address_city.setText(mList.get(position).getCity_name());
            //显示右微图标>
            if (isCityChoose)
                grild_right.setVisibility(View.GONE);
            else grild_right.setVisibility(View.VISIBLE);

            return view;
        }

    }

    //得到区域
    private void getsubareabyareacode(final regionCodeBean areacode) {
        // Queries the server with the area's city_num; an empty reply returns the tapped area
        // itself as region.
        UrlHandle.getArea(this, areacode.getCity_num(), new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ArrayList<CityBean> datas = DataFactory.jsonToArrayList(msg, CityBean.class);
                ArrayList<regionCodeBean> mlist = new ArrayList<regionCodeBean>();
                if (datas.size() <= 0) {
                    //此区下无。（传当前数据）
                    final regionCodeBean bean;
                    bean = areacode;
                    Intent data = new Intent();
                    data.putExtra("region", bean);
                    data.putExtra("grade", lastbean);
                    setResult(RESULT_OK, data);
                    finish();
                }
                // Each sub-area copies the parent's city fields and takes its code and name from
                // the server, so it is listed under its own name.
                for (CityBean dBean : datas) {
                    regionCodeBean bean = new regionCodeBean();
                    bean.setCity_num(areacode.getCity_num());
                    bean.setCity_name(areacode.getCity_name());
                    bean.setGrade(areacode.getGrade());
                    bean.setPid(areacode.getPid());
                    bean.setArea_code(dBean.getCode() + "");
                    bean.setAreanum(dBean.getName());
                    mlist.add(bean);
                }
                mList.clear();
                mList.addAll(mlist);
                mAdapter.notifyDataSetChanged();

            }

            // On failure the list and the level flags are left unchanged.
            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
