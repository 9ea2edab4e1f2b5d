/*
 * Base for the app's fragments. onCreateView hands view building to the subclass's initView and
 * then creates a loading dialog that the back key cannot close, so showLoading and dismissLoading
 * work only once the view exists. It adds toasts that are skipped when no context is available,
 * the same permission-explaining dialog as the activity base, and helpers that size a custom
 * status-bar spacer to the system status bar height. reShow is left to subclasses.
 */
package shix.perpetual.calendar.ui.Basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.view.CustomDialog;

public abstract class BasicFragment extends Fragment implements View.OnClickListener{


    /**
     * Captured in onCreate and null until then.
     */
    public Context context;

    CustomDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void reShow();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The subclass builds and returns the root view. The loading dialog is created afterwards,
        // from the fragment's current context.
        View view = initView(inflater, container, savedInstanceState);

        initLoadingDialog();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void showToast(String text,int duration) {
        // When the fragment has no context, either before attach or after detach, the toast is
        // skipped.
        if (getContext() != null)
            Toast.makeText(getContext(), text, duration).show();
    }


    public void showDialogPermission(Context context, String content, String[] checkPermission) {
        // Unlike the activity base, the builder here uses the passed context. That context must
        // also be an Activity for the permission request cast below.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(R.layout.dialog_purview_agree)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        TextView tvContent = window.findViewById(R.id.tvContent);
        TextView btnCancel = window.findViewById(R.id.btn_cancel);
        TextView btnSure = window.findViewById(R.id.btn_sure);


        tvContent.setText(content);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result goes to that activity's onRequestPermissionsResult with request code
                // 0.
                ActivityCompat.requestPermissions((Activity) context, checkPermission, 0);
                dialog.dismiss();
            }
        });

    }


    public void showToast(String text) {
        // Short-duration form of the two-argument overload.
        showToast(text, Toast.LENGTH_SHORT);
    }


    /***
     * 沉浸 设置自定义状态栏高度
     * @param view
     */
    protected void setBarHeight(View view) {
        View statusBar = view.findViewById(R.id.system_bar);
        if (statusBar != null) {
            // The cast requires the spacer's parent to be a LinearLayout; any other parent makes
            // it throw ClassCastException. A layout without a view with id system_bar is left
            // unchanged.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = getStatusBarHeight(getActivity());
            statusBar.setLayoutParams(layoutParams);
        }
    }


    /**
     * 获取状态栏高度
     *
     * @param mContext
     * @return
     */
    public int getStatusBarHeight(Context mContext) {
        //获取status_bar_height值
        int result = -1;
        // Looks up the platform's own dimension by name. A found resource id is positive, and 0
        // means the name is unknown.
        int resourcedId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourcedId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourcedId);
        }

        // -1 means the dimension was not found. When setBarHeight uses it as a layout height, that
        // value equals MATCH_PARENT.
        return result;
    }

    protected void initLoadingDialog() {
        // getContext() is available here because onCreateView runs while the fragment is attached.
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        loadingDialog = new CustomDialog(getContext(), loadingView);
        loadingDialog.setCancelable(false);
    }

    protected void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
