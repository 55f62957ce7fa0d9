/*
 * Screen that lists templates in a paging grid. onCreate binds the grid, gives its load-more and
 * item-click listeners this activity, attaches a TemplateAdapter built over the templates field,
 * then shows a progress message and requests the template list. The result reaches
 * AllTemplateResponseListener.
 */
package com.solmezo.emoticons.ui;

import android.os.Bundle;

import com.solmezo.emoticons.BaseActivity;
import com.solmezo.emoticons.R;
import com.solmezo.emoticons.adapter.TemplateAdapter;
import com.solmezo.emoticons.mode.Template;
import com.solmezo.emoticons.ui.widget.PagingGridView;
import com.solmezo.emoticons.volley.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class AllTemplateActivity extends BaseActivity {

    PagingGridView gridView;
    TemplateAdapter adapter;
    List<Template> templates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_template);

        // Views are bound first because the listener and adapter steps both use gridView.
        initViews();
        setListeners();

        setupAdapter();

        loadData();
    }

    private void initViews() {
        gridView = (PagingGridView) findViewById(R.id.gridview);
    }

    private void setListeners() {
        // The grid starts marked as having more items, so its load-more listener stays active.
        gridView.setHasMoreItems(true);
        gridView.setPagingableListener(new AllTemplateLoadMoreListener(this));
        gridView.setOnItemClickListener(new AllTemplateItemClickListener(this));
    }

    private void setupAdapter() {
        gridView.onItemsLoaded(false, null);
        adapter = new TemplateAdapter(AllTemplateActivity.this, templates);
        gridView.setAdapter(adapter);
    }

    private void loadData() {
        // The progress message is shown before the request is sent.
        showProgress("正在获取数据...");
        ApiClient.getTemplateList(new AllTemplateResponseListener(this));
    }
}
