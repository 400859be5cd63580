/*
 * Shows a course's HTML body. The body and the title both arrive as intent extras under the two
 * public keys. onCreate sets the title from the extra and hands the body to HtmlUtil, which
 * renders it into the content view.
 */
package com.torvavia.soundcollection.view.activity.course;

import android.os.Bundle;

import com.dallalix.lego.annotation.Extra;
import com.torvavia.soundcollection.R;
import com.torvavia.soundcollection.annotation.StatusBarStyle;
import com.torvavia.soundcollection.annotation.TitleLayout;
import com.torvavia.soundcollection.databinding.ActivityCourseDetailsBinding;
import com.torvavia.soundcollection.utils.HtmlUtil;
import com.torvavia.soundcollection.view.activity.BaseActivity;
import com.torvavia.soundcollection.viewmodel.CourseDetailsViewModel;

@TitleLayout(title = "")
@StatusBarStyle
public class CourseDetailsActivity extends BaseActivity<ActivityCourseDetailsBinding, CourseDetailsViewModel> {

    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_TITLE = "extra_title";
    @Extra(EXTRA_CONTENT)
    private String content;
    @Extra(EXTRA_TITLE)
    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // This replaces the empty title declared in @TitleLayout with the title from the extra.
        setTitle(title);
        HtmlUtil util = new HtmlUtil();
        util.loadHtml(nViewDataBinding.contentText, content);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_details;
    }


}
