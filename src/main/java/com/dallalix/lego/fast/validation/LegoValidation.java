package com.dallalix.lego.fast.validation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Form checks: each rule names a TextView (or EditText) by id, a pattern its whole text must match
 * and the message shown when it does not. Rules are checked in the order they were added; the
 * first failing one shows its message, takes the focus and stops the check.
 */
public class LegoValidation {

    private final List<Rule> nRules;
    private Context nContext;

    /**
     * @param capacity the number of rules expected
     */
    public LegoValidation(int capacity) {
        nRules = new ArrayList<>(capacity);
    }

    public void setContext(Context context) {
        nContext = context;
    }

    /**
     * Adds a rule, e.g. add(R.id.et_phone, "1\\d{10}", "请输入手机号"); ".+" asks for any text.
     * Rules are bound to their views when the form is shown, so they are added before.
     */
    public LegoValidation add(int viewId, String regex, String message) {
        nRules.add(new Rule(viewId, Pattern.compile(regex, Pattern.DOTALL), message));
        return this;
    }

    /**
     * Finds the view of each rule under rootView. A rule whose view is not found is not checked.
     */
    void bindViews(View rootView) {
        for (Rule rule : nRules) {
            View view = rootView.findViewById(rule.viewId);
            rule.textView = view instanceof TextView ? (TextView) view : null;
        }
        if (nContext == null) {
            nContext = rootView.getContext();
        }
    }

    /**
     * @return true when the text of every bound, shown view matches its rule
     */
    public boolean validate() {
        for (Rule rule : nRules) {
            TextView textView = rule.textView;
            if (textView == null || !textView.isShown()) {
                continue;
            }
            if (!rule.pattern.matcher(textView.getText()).matches()) {
                textView.requestFocus();
                if (nContext != null) {
                    Toast.makeText(nContext, rule.message, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Drops every rule.
     */
    public void clear() {
        nRules.clear();
    }

    private static class Rule {
        final int viewId;
        final Pattern pattern;
        final String message;
        TextView textView;

        Rule(int viewId, Pattern pattern, String message) {
            this.viewId = viewId;
            this.pattern = pattern;
            this.message = message;
        }
    }
}
