/*
 * Base screen for the app's activities. onCreate locks the screen to portrait, paints the status
 * bar in the main color through ImmersionBar, and builds a loading dialog that the back key cannot
 * close; subclasses then toggle it with showLoading and dismissLoading. It also supplies a
 * two-button dialog that explains a permission before asking for it, plus toast and string
 * helpers. Subclasses must supply onClick, since the class declares View.OnClickListener without
 * implementing it.
 */
package shix.perpetual.calendar.ui.Basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.gyf.immersionbar.ImmersionBar;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.view.CustomDialog;

public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {



    /**
     * Created once in onCreate by initLoadingDialog. The show and dismiss helpers check it for
     * null, so calls made before then do nothing.
     */
    CustomDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Light status-bar text over the main color, and fitsSystemWindows keeps content from
        // sliding under the bar. A subclass can change all three settings later with
        // setBlackTextStatusBar.
        ImmersionBar.with(this).statusBarColor(R.color.color_main).fitsSystemWindows(true).statusBarDarkFont(false).init();

        initLoadingDialog();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换成横屏
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //切换成竖屏
        }
    }


    public void showDialogPermission(Context context, String content, String[] checkPermission){
        AlertDialog dialog = new AlertDialog.Builder(BasicActivity.this)
                .setView(R.layout.dialog_purview_agree)
                .create();
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The views are looked up only after show(), because the layout given to setView is
        // installed when the dialog is first shown.
        Window window =  dialog.getWindow();
        TextView tvContent = window.findViewById(R.id.tvContent);
        TextView btnCancel =  window.findViewById(R.id.btn_cancel);
        TextView btnSure= window.findViewById(R.id.btn_sure);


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

                // context must be an Activity or the cast throws. The outcome comes back to that
                // activity's onRequestPermissionsResult with request code 0, which every caller of
                // this method shares.
                ActivityCompat.requestPermissions((Activity) context,  checkPermission, 0);

                dialog.dismiss();

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    protected String getResourcesString(int id) {
        return getResources().getString(id);
    }


    public void setBlackTextStatusBar(int backgroundColor, boolean fitsSystemWindows,boolean darkfont) {

        // Same chain as in onCreate, with each setting chosen by the caller; for example, a white
        // color with darkfont true gives dark text on a light bar.
        ImmersionBar.with(this).statusBarColor(backgroundColor).fitsSystemWindows(fitsSystemWindows).statusBarDarkFont(darkfont).init();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void initLoadingDialog() {
        View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        loadingDialog = new CustomDialog(this, loadingView);
        // The back key cannot close it; only dismissLoading does.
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
