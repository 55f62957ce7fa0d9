/*
 * Handles the template-list request result for AllTemplateActivity; both outcomes hide the
 * progress indicator and report to the grid with false and null.
 */
package com.solmezo.emoticons.ui;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.solmezo.emoticons.mode.Template;
import com.solmezo.emoticons.volley.ResponseListener;

import java.util.List;

class AllTemplateResponseListener implements ResponseListener<List<Template>> {

    final AllTemplateActivity activity;

    AllTemplateResponseListener(AllTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        Toast.makeText(activity.getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
        activity.gridView.onItemsLoaded(false, null);
    }

    @Override
    public void onResponse(List<Template> data) {
        activity.dismissProgress();
        // New templates are appended rather than replacing earlier ones, so repeated responses
        // grow the list, and the same list object then goes back to the adapter.
        activity.templates.addAll(data);
        activity.adapter.setData(activity.templates);
        activity.gridView.onItemsLoaded(false, null);
    }
}
