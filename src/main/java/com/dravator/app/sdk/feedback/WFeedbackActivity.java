/*
 * Provides a feedback form that checks a title, content and e-mail contact, then sends them as a
 * GraphQL createGCFeedback mutation on a background executor. onContentViewReady binds the views
 * and routes the back and submit controls through one wrapped click listener into onClick. onClick
 * checks connectivity and the inputs on the UI thread and copies the values into a map. It then
 * hands a task to AppExecutors.executor. The task builds the escaped mutation, posts it, turns
 * each failing stage into an ApiResult error, and shows a toast, closing the screen only on
 * success.
 */
package com.dravator.app.sdk.feedback;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravator.app.base.base.WBaseActivity;
import com.dravator.app.graphql.gen.types.GCFeedbackType;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.feedback.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.Response;

import org.json.JSONArray;

import unnamed.ApiResult;
import unnamed.RegexPatterns;
import unnamed.ClickListenerWrapper;
import unnamed.ApiError;
import unnamed.ClickMonitor;
import unnamed.ApiClient;
import unnamed.AppExecutors;
import unnamed.ApiResponse;
import unnamed.ErrorCode;
import unnamed.AppUtils;
import unnamed.StatusBarHelper;
import unnamed.StringBuilderHelper;
import unnamed.QueryTemplates;
import unnamed.DeviceUtils;

public class WFeedbackActivity extends WBaseActivity implements View.OnClickListener {
    /**
     * View references assigned in onContentViewReady; they stay null until it runs, so onClick
     * depends on it having run first.
     */
    public LinearLayout backLayout;
    public EditText titleInput;
    public ImageView backImage;
    public TextView submitView;
    public EditText contentInput;
    public EditText contactInput;
    public RadioGroup categoryGroup;

    @Override
    public final void initImmersionBar() {
        StatusBarHelper.setStatusBarDarkFont(this);
    }

    @Override
    public void onClick(View v) {
        ClickMonitor.getInstance();
        if (v.getId() == R.id._TextViewSubmit) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    WCoreData.get().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, so a null or
            // unavailable network stops the submit before any field is checked.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
                // 无网络服务
                AppUtils.showToast("网络未连接");
                return;
            }
            // Each field is checked after trimming, so whitespace-only input counts as empty; the
            // first empty field stops the submit with its own toast.
            if (titleInput.getText().toString().trim().isEmpty()) {
                AppUtils.showToast("请输入标题");
                return;
            }
            if (contentInput.getText().toString().trim().isEmpty()) {
                AppUtils.showToast("请输入内容");
                return;
            }
            if (contactInput.getText().toString().trim().isEmpty()) {
                AppUtils.showToast("请输入联系方式");
                return;
            }
            String contact = contactInput.getText().toString().trim();
            // The trimmed contact must fully match RegexPatterns.EMAIL; a phone number or other
            // contact form is rejected.
            boolean isMatches = RegexPatterns.EMAIL.matcher(contact).matches();
            if (!isMatches) {
                AppUtils.showToast("邮箱格式不正确，请输入有效的邮箱地址");
                return;
            }
            DeviceUtils.hideKeyboard(this);
            // The map stores the untrimmed field text; the trimming above only affects the checks.
            Map<String, Object> params = new HashMap<>();
            params.put("title", titleInput.getText().toString());
            params.put("content", contentInput.getText().toString());
            params.put("contact", contactInput.getText().toString());
            // Any checked id other than the BUG button maps to OPINION, including -1 when no
            // button is checked.
            int checkedRadioButtonId = categoryGroup.getCheckedRadioButtonId();
            GCFeedbackType gcFeedbackType;
            if (checkedRadioButtonId == R.id._RadioButtonBUG) {
                gcFeedbackType = GCFeedbackType.BUG;
            } else {
                gcFeedbackType = GCFeedbackType.OPINION;
            }
            params.put("category", gcFeedbackType);
            // An empty JSONArray serialises to [], which is later placed unquoted in the mutation
            // as the images list.
            params.put("images", new JSONArray().toString());
            AppExecutors.getInstance();
            Runnable task = () -> {
                String title = params.get("title").toString();
                String content = params.get("content").toString();
                String images = params.get("images").toString();
                String contact1 = params.get("contact").toString();
                // The category travels through the map as the enum and is recovered with valueOf
                // on its string form.
                GCFeedbackType category = GCFeedbackType.valueOf(params.get("category").toString());
                ApiClient apiClient = ApiClient.getInstance();
                ApiError preconditionError = apiClient.checkNetworkState();
                ApiResult<Boolean> apiResult;
                // Failures are caught in stages before anything is posted: the client's
                // network-state error, then the login check, then a null encrypted body; each
                // stage yields an error result.
                if (preconditionError != null) {
                    apiResult = ApiResult.<Boolean>builder().result;
                    apiResult.error = preconditionError;
                } else if (!ApiClient.isLoggedIn()) {
                    apiResult = new ApiResult<>(ErrorCode.UNAUTHORIZED.error);
                } else {
                    // Build the createGCFeedback mutation
                    StringBuilder builder = new StringBuilder("\n        mutation {\n          createGCFeedback(\n            input: { title: \"");
                    StringBuilderHelper.appendAll(builder, escapeGraphQlString(title), "\", content: \"",
                            escapeGraphQlString(content), "\",contact:\"");
                    // The mutation text has its indentation trimmed, is wrapped by buildQueryBody
                    // and encrypted; a null result is reported as REQUEST_PARAMS_ERROR.
                    String requestBody = ApiClient.encryptParamsToJson(ApiClient.buildQueryBody(QueryTemplates.trimIndent(
                            builder.append(escapeGraphQlString(contact1))
                                    .append("\", category: ").append(category).append(", images: ").append(images)
                                    .append(" }\n          )\n        }\n        ").toString())));
                    if (requestBody == null) {
                        apiResult = new ApiResult<>(ErrorCode.REQUEST_PARAMS_ERROR.error);
                    } else {
                        Response response = apiClient.postGraphql(requestBody);
                        // A null response means the post itself failed and is reported as
                        // REQUEST_FAILURE, separately from errors returned inside a parsed
                        // response.
                        if (response == null) {
                            apiResult = new ApiResult<>(ErrorCode.REQUEST_FAILURE.error);
                        } else {
                            ApiResponse parsed = apiClient.parseGraphqlResponse(response);
                            ApiError responseError = parsed.error;
                            if (responseError != null) {
                                apiResult = ApiResult.<Boolean>builder().result;
                                apiResult.error = responseError;
                            } else {
                                try {
                                    // The success value is the boolean createGCFeedback field; any
                                    // exception while reading it is reported as
                                    // DATA_PARSE_FAILURE.
                                    boolean created = parsed.json.getBoolean("createGCFeedback");
                                    apiResult = ApiResult.<Boolean>builder().result;
                                    apiResult.data = created;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    apiResult = ApiResult.<Boolean>builder().result;
                                    apiResult.error = ErrorCode.DATA_PARSE_FAILURE.error;
                                }
                            }
                        }
                    }
                }
                // Only the presence of an error decides the outcome, so a data value of false
                // still counts as success and closes the screen.
                if (apiResult.error != null) {
                    AppUtils.showToast("反馈失败");
                } else {
                    AppUtils.showToast("反馈成功");
                    WFeedbackActivity.this.finish();
                }
            };
            ThreadPoolExecutor executor = AppExecutors.executor;
            // If the shared executor has been shut down, the task is dropped: nothing is sent and
            // no toast appears.
            if (!executor.isShutdown()) {
                executor.execute(task);
            }
        } else if (v.getId() == R.id._LinearLayoutBack ||
                v.getId() == R.id._ImageViewBack) {
            this.finish();
        }
    }

    /** Escapes a value for use inside a double-quoted GraphQL string literal. */
    private static String escapeGraphQlString(String value) {
        // Walks the value one character at a time, replacing a double quote, backslash, newline,
        // carriage return or tab with its backslash escape and copying every other character
        // unchanged. For example, the input a"b followed by a newline becomes a\"b\n. Other
        // control characters pass through as they are.
        StringBuilder escaped = new StringBuilder(value.length());
        for (int index = 0; index < value.length(); index++) {
            char c = value.charAt(index);
            switch (c) {
                case '"':
                    escaped.append("\\\"");
                    break;
                case '\\':
                    escaped.append("\\\\");
                    break;
                case '\n':
                    escaped.append("\\n");
                    break;
                case '\r':
                    escaped.append("\\r");
                    break;
                case '\t':
                    escaped.append("\\t");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }

    @Override
    public final void onContentViewReady() {
        backLayout = findViewById(R.id._LinearLayoutBack);
        titleInput = findViewById(R.id._EditTextTitle);
        backImage = findViewById(R.id._ImageViewBack);
        submitView = findViewById(R.id._TextViewSubmit);
        contentInput = findViewById(R.id._EditTextContent);
        contactInput = findViewById(R.id._EditTextContact);
        categoryGroup = findViewById(R.id._RadioGroup);
        // One ClickListenerWrapper around this activity is shared by the three controls, so each
        // of their clicks reaches onClick through it; the radio group has no listener and is only
        // read at submit time.
        ClickListenerWrapper clickListener = new ClickListenerWrapper(this);
        backLayout.setOnClickListener(clickListener);
        backImage.setOnClickListener(clickListener);
        submitView.setOnClickListener(clickListener);
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // The requested value is ignored and portrait is always passed to the superclass, so a
        // caller asking for any other orientation still gets portrait.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.w_f_activity_feedback_w;
    }
}
