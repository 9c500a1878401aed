/*
 * Builds the app's modal dialogs through static factory methods. Each one inflates its own layout
 * into a Dialog with the custom dialog theme and connects the buttons to caller-supplied
 * callbacks. Most handlers run the caller's listener first and then dismiss; the payment sheet
 * dismisses first. In file order, the methods from getListDialog onward size the window and call
 * show() themselves, while the earlier ones return an unshown dialog for the caller to show.
 * Results leave through the callback interfaces declared here or as EventBus events, and the time
 * picker shares one static flag, choosestart, which each new picker resets.
 */
package com.hh.zstseller.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hh.zstseller.Bean.StoreListBean;
import com.hh.zstseller.Bean.VerFyUserBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.prepay.adapter.StoreListAdapter;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class DialogFactory {

    public static final int DIALOG_TYPE_CONFIRM = 0;
    public static final int DIALOG_TYPE_TIP = 1;
    public static final int DIALOG_TYPE_LOADING = 2;
    /**
     * Decides whether the time wheels write into the start field (true) or the end field (false).
     * It is static, and getSVIPChooseTime resets it to true for each new time-picker dialog.
     */
    private static boolean choosestart = true;

    /**
     * 提示Dialog
     *
     * @param context
     * @return commenDialog
     */
    public static Dialog getTipDialog(final Activity context, String title, String msg, String btnName, final View.OnClickListener btnEvent) {
        // Builds a one-button notice on the shared dialog_common layout and returns it without
        // showing it, so the caller decides when to call show().
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        commenDialog.setContentView(view);

        TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
        // TextUtils.isEmpty hides the title for both null and "". The getConfirmDialog overloads
        // hide it only for null, so an empty string there leaves an empty title view on screen.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        TextView msgText = (TextView) view.findViewById(R.id.dialog_msg);
        // An empty or null msg leaves whatever text the layout already holds in the message view.
        if (!TextUtils.isEmpty(msg)) {
            msgText.setText(msg);
        }

        Button okBtn = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(btnName)) {
            okBtn.setText(btnName);
        }
        okBtn.setBackgroundResource(R.drawable.btn_bottom_left_right_radius);
        // The caller's handler runs before dismiss, so it can still read the dialog's views. A
        // null btnEvent turns the button into a plain close button.
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnEvent != null) {
                    btnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel_btn);
        // dialog_common also contains a cancel button. The tip dialog hides it so the ok button is
        // the only way out apart from the back key.
        cancelBtn.setVisibility(View.GONE);

        return commenDialog;
    }

    /**
     * Loading对话框
     */
    public static Dialog getLoadingDialog(Activity context, String msg,
                                          boolean cancelable, DialogInterface.OnCancelListener cancelEvent) {
        // Returns an unshown dialog whose icon already runs R.anim.loading_ani. The animation is
        // started here on the inflated view, before the dialog is attached or shown.
        final Dialog dialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        final ImageView icon = (ImageView) view.findViewById(R.id.ani_img);
        TextView msgView = (TextView) view.findViewById(R.id.message);
        Animation ani = AnimationUtils.loadAnimation(context, R.anim.loading_ani);
        icon.startAnimation(ani);
        // With no message, the text view is removed from the layout entirely rather than left
        // blank, so the dialog shrinks to the spinning icon.
        if (TextUtils.isEmpty(msg)) {
            msgView.setVisibility(View.GONE);
        } else {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(msg);
        }

        // With cancelable true, the dialog keeps Dialog's default cancelable state and attaches
        // cancelEvent only if one is given, so a null listener still lets the back key close it
        // silently. With false, the back key cannot close it, and the caller must dismiss it once
        // the work ends.
        if (cancelable) {
            if (cancelEvent != null) {
                dialog.setOnCancelListener(cancelEvent);
            }
        } else {
            dialog.setCancelable(false);
        }

        dialog.setContentView(view);
        return dialog;
    }

    /**
     * 创建选择Dialog，文字取自资源id
     */
    public static Dialog getConfirmDialog(final Activity context, int titleId, int msgId, int negativeId, int positiveId,
                                          final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        // 资源不存在时对应文字保持为null
        String title = null;
        // Each lookup is guarded separately, so one bad id affects only its own text. A null title
        // then hides the title view, a null msg keeps the layout's message, and null button texts
        // keep the layout's button labels.
        try {
            title = context.getResources().getString(titleId);
        } catch (Resources.NotFoundException e) {
        }
        String msg = null;
        try {
            msg = context.getResources().getString(msgId);
        } catch (Resources.NotFoundException e) {
        }
        String negativeTxt = null;
        try {
            negativeTxt = context.getResources().getString(negativeId);
        } catch (Resources.NotFoundException e) {
        }
        String positiveTxt = null;
        try {
            positiveTxt = context.getResources().getString(positiveId);
        } catch (Resources.NotFoundException e) {
        }
        // All layout and wiring happens in the String overload below. This overload only turns
        // resource ids into strings.
        return getConfirmDialog(context, title, msg, negativeTxt, positiveTxt, cancelBtnEvent, okBtnEvent);
    }

    /**
     * 创建选择Dialog
     *
     * @param context
     * @param title : null表示不显示标题
     * @param msg
     * @param negativeTxt
     * @param positiveTxt
     * @param cancelBtnEvent
     * @param okBtnEvent
     * @return
     */
    public static Dialog getConfirmDialog(final Activity context, String title, String msg, String negativeTxt, String positiveTxt,
                                          final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        // Two-button dialog on dialog_common, returned unshown. Each button calls its optional
        // handler and then dismisses, so a null handler just closes the dialog.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        // Only null hides the title. An empty string keeps the title view visible with no text.
        if (title == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }

        TextView msgText = (TextView) view.findViewById(R.id.dialog_msg);
        if (msg != null) {
            msgText.setText(msg);
        }

        Button okButton = (Button) view.findViewById(R.id.dialog_ok_btn);
        // An empty positiveTxt keeps the layout's default ok label. The same rule applies to
        // negativeTxt and the cancel label below.
        if (!TextUtils.isEmpty(positiveTxt)) {
            okButton.setText(positiveTxt);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(negativeTxt)) {
            cancelButton.setText(negativeTxt);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        // The back key closes the dialog through cancel, which calls neither button handler.
        // Callers that must react to every close need their own cancel or dismiss listener.
        commenDialog.setCancelable(true);

        return commenDialog;
    }


    /**
     * 创建选择Dialog
     *
     * @param context
     * @param title
     * @param msg
     * @param centerMsg true：内容部分居中显示
     * @param negativeTxt  : 为空表示不显示该按钮
     * @param positiveTxt
     * @param cancelBtnEvent
     * @param okBtnEvent
     * @return
     */
    public static Dialog getConfirmDialog(final Activity context, String title, String msg, boolean centerMsg, String negativeTxt, String positiveTxt,
                                          final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        // Same as the previous overload, with two differences: it can center the message, and the
        // cancel button is removed when negativeTxt is null or empty.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        if (title == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }

        TextView msgText = (TextView) view.findViewById(R.id.dialog_msg);
        if (msg != null) {
            msgText.setText(msg);
        }

        // Passing false leaves the gravity the layout defines; the method never resets the gravity
        // to anything else.
        if (centerMsg) {
            msgText.setGravity(Gravity.CENTER);
        }

        Button okButton = (Button) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(positiveTxt)) {
            okButton.setText(positiveTxt);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        Button cancelTextView = (Button) view.findViewById(R.id.dialog_cancel_btn);
        // When negativeTxt is empty, the cancel button is hidden and gets no listener, so
        // cancelBtnEvent can never run. For example, negativeTxt "" with a non-null cancelBtnEvent
        // yields a one-button dialog whose cancel handler is never called.
        if (!TextUtils.isEmpty(negativeTxt)) {
            cancelTextView.setText(negativeTxt);
            cancelTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (cancelBtnEvent != null) {
                        cancelBtnEvent.onClick(v);
                    }
                    commenDialog.dismiss();
                }
            });
        } else {
            cancelTextView.setVisibility(View.GONE);
        }

        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * 创建选择Dialog
     *
     * @param context
     * @param title
     * @param msg : 显示在标题位置
     * @param resId : 图片地址
     * @param negativeTxt
     * @param positiveTxt
     * @param cancelBtnEvent
     * @param okBtnEvent
     * @return
     */
    public static Dialog getConfirmDialog4(final Activity context, String title, String msg, String resId, String negativeTxt, String positiveTxt,
                                           final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        // Uses dialog_delete_msg, which adds an image and a close icon. Here msg, not title, fills
        // the title view.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_msg, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        if (msg != null) {
            dialogTitle.setText(msg);
        }

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(positiveTxt)) {
            okButton.setText(positiveTxt);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        // The close icon dismisses directly, without calling either button handler.
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        ImageView imageView = view.findViewById(R.id.dialog_image);
        // resId is a string source handed to Glide, not an Android resource id. A null or empty
        // value leaves the layout's own image. DiskCacheStrategy.SOURCE makes Glide keep the
        // original source data in its disk cache.
        if (resId != null && !TextUtils.isEmpty(resId)) {
            Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }

        TextView cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(negativeTxt)) {
            cancelTextView.setText(negativeTxt);
        }
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });


        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * 创建确定或取消Dialog
     * @param context
     * @param title
     * @param msg
     * @param negativeTxt : null表示不显示该按钮
     * @return
     */
    public static Dialog getConfirmDialog2(Context context, String title, String msg, String negativeTxt,String positiveTxt,
                                          final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {

        // Accepts any Context, not only an Activity, and uses dialog_common2. The dialog is
        // returned unshown.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common2, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        TextView cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (title == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }
        // The visibility test uses == null, while the label test below uses isEmpty. So null hides
        // the cancel button, but "" keeps it visible with the layout's default text.
        if (negativeTxt == null){
            cancelTextView.setVisibility(View.GONE);
        }else {
            cancelTextView.setVisibility(View.VISIBLE);
        }


        TextView msgText = (TextView) view.findViewById(R.id.dialog_msg);
        if (msg != null) {
            msgText.setText(msg);
        }

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(positiveTxt)) {
            okButton.setText(positiveTxt);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(negativeTxt)) {
            cancelTextView.setText(negativeTxt);
        }
        // The listener is attached even when the button is hidden. A GONE view receives no clicks,
        // so cancelBtnEvent only fires when negativeTxt is non-null.
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });


        commenDialog.setCancelable(true);

        return commenDialog;

    }

    /**
     * 创建选择Dialog
     *
     * @param context
     * @param title
     * @param msg
     * @param negativeTxt
     * @param positiveTxt
     * @param cancelBtnEvent
     * @param okBtnEvent
     * @return
     */
    public static Dialog getConfirmDialog3(final Activity context, String title, String msg, String negativeTxt, String positiveTxt,
                                           final View.OnClickListener cancelBtnEvent, final View.OnClickListener okBtnEvent) {
        // Same dialog_common2 layout as getConfirmDialog2, but it requires an Activity and never
        // hides the cancel button, whatever negativeTxt holds.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common2, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        if (title == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }

        TextView msgText = (TextView) view.findViewById(R.id.dialog_msg);
        if (msg != null) {
            msgText.setText(msg);
        }

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(positiveTxt)) {
            okButton.setText(positiveTxt);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okBtnEvent != null) {
                    okBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        TextView cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(negativeTxt)) {
            cancelTextView.setText(negativeTxt);
        }
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (cancelBtnEvent != null) {
                    cancelBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });


        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * Code-entry dialog, returned unshown. The verify button asks the server, through
     * UrlHandle.GetCode, to send a code to phone with the given type. The ok button hands the
     * typed code to enterEvent.
     */
    public static Dialog getSmsCode(final Activity context, String phone, String msg, final int type, final onSMSCallback enterEvent){
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_sms, null);
        commenDialog.setContentView(view);
        TextView title = view.findViewById(R.id.dialog_title);
        title.setText(msg);
        final VerificationButton button = view.findViewById(R.id.tvVerify);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's send status is updated before the request is made, so it changes on
                // every tap whether or not the request later succeeds.
                button.updateSendStatus("");
                UrlHandle.GetCode(context, phone, type, new StringMsgParser() {

                    @Override
                    public void onSuccess(String rsp_info) throws JSONException {
                        Toast.makeText(context, "短信验证码发送成功!", Toast.LENGTH_SHORT).show();
                    }

                    // The failure text from the parser is shown to the user exactly as received.
                    @Override
                    public void onFailed(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });
        final EditText edit = view.findViewById(R.id.et_msg);
        TextView button1 = view.findViewById(R.id.dialog_ok_btn);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With enterEvent null, the ok button does nothing. Otherwise an empty code only
                // shows a toast and keeps the dialog open, while any non-empty code is passed on
                // and the dialog closes whatever okEvent returns.
                if (enterEvent != null) {
                    if (!TextUtils.isEmpty(edit.getText().toString())){
                        enterEvent.okEvent(v, edit.getText().toString());
                        commenDialog.dismiss();
                    }else {
                        Toast.makeText(context,"短信验证码不能为空！",Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        TextView button2 = view.findViewById(R.id.dialog_cancel_btn);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button only closes the dialog; no callback is told that the user gave
                // up.
                commenDialog.dismiss();
            }
        });
        commenDialog.setCancelable(true);

        return commenDialog;
    }
    /**
     * Offers three exits, returned unshown. The two action buttons each run their optional handler
     * and then dismiss, while the close icon only dismisses.
     */
    public static Dialog getQuitDialog(final Activity context, final View.OnClickListener dissolveBtnEvent, final View.OnClickListener quitBtnEvent) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quit_group, null);
        commenDialog.setContentView(view);

        TextView dissolveBtn = (TextView) view.findViewById(R.id.dissolve_group_btn);
        TextView quitBtn = (TextView) view.findViewById(R.id.quit_group_btn);
        ImageView closeBtn = (ImageView) view.findViewById(R.id.btn_cancel_dialog);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        dissolveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dissolveBtnEvent != null) {
                    dissolveBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        quitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (quitBtnEvent != null) {
                    quitBtnEvent.onClick(v);
                }
                commenDialog.dismiss();
            }
        });

        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * Two-field edit dialog, returned unshown. title2 always labels the second field, while a null
     * title hides the first heading.
     */
    public static Dialog getNameAndAccountDialog(final Activity context, String title, String title2, String nickName, String defalutNickName, String cancel, String ok, final ChangerEditDialogCallback2 callback) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nicknameandrealname_edit, null);
        commenDialog.setContentView(view);

        TextView dialogTitle1 = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialogTitle2 = (TextView) view.findViewById(R.id.dialog_title2);
        dialogTitle2.setText(title2);
        if (title == null) {
            dialogTitle1.setVisibility(View.GONE);
        } else {
            dialogTitle1.setText(title);
        }

        final EditText editText = (EditText) view.findViewById(R.id.et_msg);
        editText.setText(nickName);
        // Puts the cursor after the prefilled text. A null nickName gives empty text with the
        // cursor at 0; the same holds for the second field below.
        editText.setSelection(editText.getText().toString().length());

        final EditText editText2 = (EditText) view.findViewById(R.id.et_msg2);
        editText2.setText(defalutNickName);
        editText2.setSelection(editText2.getText().toString().length());

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both fields are trimmed before the callback sees them. A true return from
                // okEvent keeps the dialog open, for example so invalid input can be corrected. A
                // false return or a null callback closes it.
                if (callback != null) {
                    String msg1 = editText.getText().toString().trim();
                    String msg2 = editText2.getText().toString().trim();
                    if (callback.okEvent(v, msg1, msg2)) {
                        return;
                    }
                }
                commenDialog.dismiss();
            }
        });

        TextView cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancel)) {
            cancelTextView.setText(cancel);
        }
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel follows the same convention: true from cancelEvent keeps the dialog open,
                // and false or a null callback closes it.
                if (callback != null) {
                    if (callback.cancelEvent(v)) {
                        return;
                    }
                }
                commenDialog.dismiss();
            }
        });

        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * Single-field form of the dialog above using ChangerEditDialogCallback. It is returned
     * unshown.
     */
    public static Dialog getChangerNickNameDialog(final Activity context, String title, String nickName, String cancel, String ok, final ChangerEditDialogCallback callback) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nickname_edit, null);
        commenDialog.setContentView(view);

        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        if (title == null) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setText(title);
        }

        final EditText editText = (EditText) view.findViewById(R.id.et_msg);
        editText.setText(nickName);
        editText.setSelection(editText.getText().toString().length());

        TextView okButton = (TextView) view.findViewById(R.id.dialog_ok_btn);
        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Trimmed before the check, so "  abc " reaches okEvent as "abc" and an
                    // all-space entry arrives as "". Returning true keeps the dialog open for
                    // another try.
                    String msg = editText.getText().toString().trim();
                    if (callback.okEvent(v, msg)) {
                        return;
                    }
                }
                commenDialog.dismiss();
            }
        });

        TextView cancelTextView = (TextView) view.findViewById(R.id.dialog_cancel_btn);
        if (!TextUtils.isEmpty(cancel)) {
            cancelTextView.setText(cancel);
        }
        cancelTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    if (callback.cancelEvent(v)) {
                        return;
                    }
                }
                commenDialog.dismiss();
            }
        });

        commenDialog.setCancelable(true);

        return commenDialog;
    }

    /**
     * @param context
     * @param title
     * @param itemArray
     * @param callback
     */
    public static Dialog getListDialog(final Activity context, String title, String[] itemArray, final AdapterView.OnItemClickListener callback, String... action) {
        final int count = action.length;
        // Shows a titled list in a dialog four fifths of the screen wide and returns it already
        // showing. A null title hides the heading.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list, null);

        final ListView listView = (ListView) view.findViewById(R.id.dialog_list);

        if (title == null) {
            ((TextView) view.findViewById(R.id.dialog_list_title)).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.dialog_list_title)).setText(title);
        }

        // Any item containing the text "selected" gets a check mark with that text removed from
        // its label; see MyDialogListAdapter.
        listView.setAdapter(new MyDialogListAdapter(context, itemArray));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The dialog closes after a tap only when callback is non-null. With a null
                // callback, taps are neither reported nor close the dialog, leaving outside touch
                // as the exit.
                if (callback != null) {
                    callback.onItemClick(parent, view, position, id);
                    commenDialog.dismiss();
                }
            }
        });

        commenDialog.setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        // Integer division happens first. On a 1080-pixel-wide screen this gives 1080 / 5 * 4 =
        // 864 px; on 1079 it gives 215 * 4 = 860 px.
        params.width = dm.widthPixels / 5 * 4;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable again, so after these
        // two calls both an outside touch and the back key close it without calling the callback.
        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * Payment choice sheet. It shows the amount, either an offset amount or a notice, and up to
     * four actions, sized to three quarters of the screen width and shown before returning.
     */
    public static Dialog getListDialog2(final Activity context, String amount, String type, final int payType, boolean isCard, final PayDialogCallback listener) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_pay, null);

        ImageView cancelBotton = (ImageView) view.findViewById(R.id.cancel_botton);
        TextView titleTypeInfo = (TextView) view.findViewById(R.id.title_type_info);
        TextView payAmmount = (TextView) view.findViewById(R.id.pay_ammount);
        LinearLayout offsetView = (LinearLayout) view.findViewById(R.id.offset_view);
        TextView offsetAmmount = (TextView) view.findViewById(R.id.offset_ammount);
        TextView activityAlert = (TextView) view.findViewById(R.id.activity_alert);
        TextView payAction = (TextView) view.findViewById(R.id.pay_action);
        TextView payScan = (TextView) view.findViewById(R.id.pay_scan);
        TextView payCard = (TextView) view.findViewById(R.id.pay_card);
        TextView tvDivider = (TextView) view.findViewById(R.id.divider);
        TextView tvDivider1 = (TextView) view.findViewById(R.id.divider1);

        // payType 2 selects one label for the title format string; every other value selects the
        // other label.
        if (payType == 2) {
            titleTypeInfo.setText(String.format(context.getResources().getString(R.string.dialog_title_info), "满减"));
        } else {
            titleTypeInfo.setText(String.format(context.getResources().getString(R.string.dialog_title_info), "折扣"));
        }
        payAmmount.setText(amount + "元");

        // type carries the offset amount as text. Empty hides the offset row and shows a balance
        // notice. Otherwise it must parse as a float: a value equal to 0, such as "0" or "0.00",
        // shows a no-activity notice instead, while "5" shows "5元". Non-numeric text throws
        // NumberFormatException here.
        if (TextUtils.isEmpty(type)) {
            offsetView.setVisibility(View.GONE);
            activityAlert.setVisibility(View.VISIBLE);
            activityAlert.setText(String.format(context.getResources().getString(R.string.dialog_alert_info), "话呗余额不足"));
        } else {
            if (Float.valueOf(type) == 0) {
                offsetView.setVisibility(View.GONE);
                activityAlert.setVisibility(View.VISIBLE);
                activityAlert.setText(String.format(context.getResources().getString(R.string.dialog_alert_info), "没有相应的活动"));
            } else {
                offsetAmmount.setText(type + "元");
            }
        }

        // When isCard is false, the scan and card actions and both dividers are removed, leaving
        // only the pay action and the close icon.
        if (!isCard) {
            payScan.setVisibility(View.GONE);
            tvDivider.setVisibility(View.GONE);
            tvDivider1.setVisibility(View.GONE);
            payCard.setVisibility(View.GONE);
        }

        // The card action also needs the stored "client_pos" flag, which defaults to false. The
        // card button therefore appears only when isCard is true and that preference was saved as
        // true.
        boolean client_pos = CsipSharedPreferences.getBoolean("client_pos", false);
        if (!client_pos) {
            //隐藏刷卡按钮
            payCard.setVisibility(View.GONE);

        }

        // Every action dismisses first and then calls listener, which must be non-null. Because of
        // this order, the dialog is already closed even if the callback throws.
        cancelBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
                listener.cancelEvent();
            }
        });
        payAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
                listener.payEvent();
            }
        });
        payScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
                listener.scanEvent();
            }
        });
        payCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
                listener.cardEvent();
            }
        });

        commenDialog.setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        // Three quarters of the width, with integer division first: 1080 / 4 * 3 = 810 px.
        params.width = dm.widthPixels / 4 * 3;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        // Not cancelable, and outside-touch cancel is never enabled, so only the four buttons
        // close the sheet. Every one of those paths reaches listener.
        commenDialog.setCancelable(false);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * Plain string adapter used by getListDialog. A "selected" marker inside an item turns on that
     * row's check mark and is stripped from the shown label.
     */
    public static class MyDialogListAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private String[] data;

        public MyDialogListAdapter(Context context, String[] data) {
            this.data = data;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // data must be non-null, and the row count is exactly its length, so an empty array
            // gives an empty list.
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, matching the id passed to the item click callback in
            // getListDialog.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so no check-mark state
            // from a previously shown row can carry over.
            View view = mInflater.inflate(R.layout.dialog_list_item, null);
            // For example, "Weeklyselected" shows "Weekly" with the mark visible. replace removes
            // every occurrence, so "selectedselected" shows an empty label with the mark.
            if (data[position].indexOf("selected") != -1) {
                view.findViewById(R.id.dialog_item_select).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.dialog_item_title)).setText(data[position].replace("selected", ""));
            } else {
                view.findViewById(R.id.dialog_item_select).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.dialog_item_title)).setText(data[position]);
            }
            return view;
        }

    }

    /**
     * Receives the choice made in getListDialog2. Each method is called after the dialog has
     * already been dismissed.
     */
    public interface PayDialogCallback {
        void scanEvent();

        void payEvent();

        void cancelEvent();

        void cardEvent();
    }

    /**
     * Used by getNameAndAccountDialog. Returning true from either method keeps the dialog open;
     * false lets it close.
     */
    public interface ChangerEditDialogCallback2 {
        boolean okEvent(View v, String message, String message2);

        boolean cancelEvent(View v);
    }


    /**
     * In getChangerNickNameDialog a true return keeps the dialog open. getNewInput ignores the
     * return value and closes after calling.
     */
    public interface ChangerEditDialogCallback {
        boolean okEvent(View v, String message);

        boolean cancelEvent(View v);
    }

    /**
     * Receives the non-empty code typed in getSmsCode. The dialog closes after the call whatever
     * it returns.
     */
    public interface onSMSCallback{
        boolean okEvent(View v,String code);
    }

    /**
     * Call-confirmation dialog, shown before returning. When present, the first title entry is
     * both placed in the prompt and passed on for dialing. Without one, the prompt keeps the
     * layout's text and a fixed number is used. Extra entries are ignored.
     */
    public static Dialog getFeedBack(final Activity context, String... title) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_service, null);
        if (title.length > 0) {
            TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_qr_code_title);
            dialogTitle.setText("是否拨打:" + title[0] + "?");
        }

        ImageView imageView = view.findViewById(R.id.close);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number goes to TOOLS.getCallPermission, and the dialog closes right after
                // that call returns.
                if (title.length > 0) {
                    TOOLS.getCallPermission(context, title[0], 0);
                } else {
                    TOOLS.getCallPermission(context, "4001234567", 0);
                }

                commenDialog.dismiss();
            }
        });
        commenDialog.setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * Callback for the later dialogs in this class. Every caller here discards the returned
     * boolean, so the return value never keeps a dialog open.
     */
    public interface onClickListener {
        boolean onClick();
    }

    /**
     * Verification prompt, shown before returning. listener must be non-null and runs before
     * dismiss. Cancel and the close icon only dismiss.
     */
    public static Dialog getSVIPUserInfoVerfy(final Activity context, onClickListener listener) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info_varfy, null);

        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
                commenDialog.dismiss();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window attributes are changed and written back through setAttributes so the window
        // applies them. WRAP_CONTENT lets the inflated layout decide the size; the same pattern
        // repeats in the dialogs below.
        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        // An outside touch cancels the dialog without calling any listener.
        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * Information-only dialog. The close icon and an outside touch are its only exits.
     */
    public static Dialog getSVIPPayTips(final Activity context) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_svip_tips, null);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * bean.getData() must be non-null. Its name, ID number and phone are shown with their labels,
     * and svipBean holds the amount as numeric text.
     */
    public static Dialog getSVIPPayConfirm(final Activity context, VerFyUserBean bean, String svipBean, onClickListener oklistener, onClickListener cancellistener, onClickListener editListen) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info_comfirm, null);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info_name)).setText("姓名:" + bean.getData().getRealName());
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info_veryfy)).setText("身份证号码：" + bean.getData().getIdCard());
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info_phone)).setText("手机号：" + bean.getData().getPhone());
        // The amount is parsed as a double and divided by 100, then printed with Double's
        // toString. So "1990" shows ￥19.9 and "1000" shows ￥10.0. Non-numeric text throws
        // NumberFormatException, and null throws NullPointerException.
        double v = Double.parseDouble(svipBean) / 100.0;
        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_pay_money_text)).setText("￥" + v);

        //设置修改资料下划线
        SpannableString spannableString = new SpannableString("修改资料");
        // The underline spans every character of the label, so the whole edit link appears
        // underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, "修改资料".length(), 0);
        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_edit)).setText(spannableString);

        // The edit, cash and ok buttons each call their own listener, all of which must be
        // non-null, before dismissing. The close icon and an outside touch call none of them.
        view.findViewById(R.id.dialog_uerinfo_vary_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListen.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellistener.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }

    public static Dialog getSVIPCashPage(final Activity context, String svipBean, onClickListener oklistener, View.OnClickListener cancellistener) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info_cash_page, null);
        // Same divide-by-100 formatting as getSVIPPayConfirm: "500" shows ￥5.0.
        double v = Double.parseDouble(svipBean) / 100.0;
        ((TextView) view.findViewById(R.id.dialog_user_info_cash_value)).setText("￥" + v);
        // The cancel button only dismisses; only the ok button reaches a listener.
        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * svipBean is shown verbatim here, with no numeric parsing. Both listeners must be non-null;
     * the close icon only dismisses.
     */
    public static Dialog getSVIPPaySuccess(final Activity context, String svipBean, onClickListener oklistener, onClickListener cancellistener) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info)).setText(svipBean);
        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellistener.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }

    /**
     * Bottom sheet for picking stores. Selection flags live on the DataBean objects themselves,
     * and saving posts the adapter's whole data list as Event.SaveStoreEvent.
     */
    public static Dialog getSVIPStoreList(final Activity context, ArrayList<StoreListBean.DataBean> list, String title) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_list, null);
        ((TextView) view.findViewById(R.id.dialog_store_list_title)).setText(title);
        final StoreListAdapter adapter = new StoreListAdapter(R.layout.item_store_list, list);
        final TextView revert = view.findViewById(R.id.dialog_store_list_revert);
        RecyclerView store_list = (RecyclerView) view.findViewById(R.id.dialog_store_list_view);

        store_list.setLayoutManager(new LinearLayoutManager(context));
        // Inserts an extra "全部" entry at index 0 of the caller's own list. The list grows by one
        // on every call, so passing the same list twice produces two such entries.
        StoreListBean.DataBean dataBean = new StoreListBean.DataBean();
        dataBean.setStoreName("全部");
        list.add(0, dataBean);
        adapter.bindToRecyclerView(store_list);

        revert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revert clears isselect on every item, including the inserted first entry, then
                // redraws so every row loses its mark.
                for (StoreListBean.DataBean bean : adapter.getData()) {
                    bean.setIsselect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.dialog_store_list_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save posts the data and dismisses. dismiss does not trigger the cancel listener
                // below, so CloseDiaEvent is never posted on save.
                EventBus.getDefault().post(new Event.SaveStoreEvent((ArrayList<StoreListBean.DataBean>) adapter.getData()));
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        // Full width plus bottom gravity pins the sheet to the bottom edge of the screen.
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        // Only a cancel, from an outside touch or the back key, posts CloseDiaEvent, letting
        // listeners tell a discarded selection from a saved one.
        commenDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventBus.getDefault().post(new Event.CloseDiaEvent());
            }
        });
        commenDialog.show();
        return commenDialog;
    }


    /**
     * Two-wheel time picker. The start and end labels hold "HH:mm" text; tapping a label makes the
     * wheels edit it, and save posts both strings as Event.selectTime. s_time must be non-null and
     * contain a colon, because it is split before any check.
     */
    public static Dialog getSVIPChooseTime(final Activity context, String s_time, String end_time, String... title) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_store_time, null);
        // Each new dialog starts with the wheels on the start field.
        choosestart = true;
        final TextView revert = view.findViewById(R.id.dialog_store_list_revert);
        final List<String> hourlist = new ArrayList<>();
        final List<String> minlist = new ArrayList<>();
        final LoopView selecthour = (LoopView) view.findViewById(R.id.select_hour);
        final LoopView selectmin = (LoopView) view.findViewById(R.id.select_min);
        final TextView starttime = (TextView) view.findViewById(R.id.starttime);
        final TextView endtime = (TextView) view.findViewById(R.id.endtime);
        final TextView quanMessage = view.findViewById(R.id.dialog_store_list_title);
        if (title.length > 0) {
            quanMessage.setText(title[0]);
        }
        starttime.setText(s_time);
        endtime.setText(end_time);
        // The split parts set the wheels' starting positions. "09:30" gives ["09","30"], so hour
        // index 9 and minute index 30. "9:30" matches no list entry and indexOf yields -1, while
        // text without a colon throws ArrayIndexOutOfBoundsException at split[1].
        String[] split = s_time.split(":");
        final TextView timeEnd = endtime;
        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end label becomes the edit target. The wheels jump to its current hour and
                // minute, and the highlight moves to it.
                choosestart = false;
                String[] s = endtime.getText().toString().split(":");
                // The lists are filled further down, but this handler only runs on a tap, after
                // construction has finished, so both lists are complete by then.
                selecthour.setCurrentPosition(hourlist.indexOf(s[0]));
                selectmin.setCurrentPosition(minlist.indexOf(s[1]));
                endtime.setBackgroundResource(R.drawable.corner_blue_blue);
                starttime.setBackgroundResource(R.drawable.corner_tran_blue);
                starttime.setTextColor(0xFF0093FD);
                endtime.setTextColor(0xFFFFFFFF);
            }
        });
        final TextView timeStart = starttime;
        starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeEnd.setBackgroundResource(R.drawable.corner_tran_blue);
                starttime.setBackgroundResource(R.drawable.corner_blue_blue);
                timeEnd.setTextColor(0xFF0093FD);
                starttime.setTextColor(0xFFFFFFFF);
                choosestart = true;
                String[] s = starttime.getText().toString().split(":");
                selecthour.setCurrentPosition(hourlist.indexOf(s[0]));
                selectmin.setCurrentPosition(minlist.indexOf(s[1]));
            }
        });

        // Builds "00" through "23", giving single digits a leading zero so 7 becomes "07". The
        // strings must match the label format exactly, or indexOf cannot find them.
        for (int i = 0; i < 24; i++) {
            String str = "" + i;
            if (str.length() > 1) {
                hourlist.add("" + i);
            } else {
                hourlist.add("0" + i);
            }
        }

        // Minutes follow the same rule, "00" through "59", so the minute wheel has 60 entries.
        for (int i = 0; i < 60; i++) {
            String str = "" + i;
            if (str.length() > 1) {
                minlist.add("" + i);
            } else {
                minlist.add("0" + i);
            }
        }
        selecthour.setItems(hourlist);
        selecthour.setNotLoop();
        selecthour.setInitPosition(hourlist.indexOf(split[0]));
        selecthour.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the hour keeps the target's minutes. With the start label as target and
                // showing "09:30", selecting index 14 writes "14:30".
                if (choosestart) {
                    String[] s = timeStart.getText().toString().split(":");
                    timeStart.setText(hourlist.get(index) + ":" + s[1]);
                } else {
                    String[] s = timeEnd.getText().toString().split(":");
                    timeEnd.setText(hourlist.get(index) + ":" + s[1]);
                }
            }
        });

        selectmin.setItems(minlist);
        selectmin.setNotLoop();
        selectmin.setInitPosition(minlist.indexOf(split[1]));
        selectmin.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Changing the minute keeps the target's hour. With the end label as target and
                // showing "18:00", selecting index 45 writes "18:45".
                if (choosestart) {
                    String[] s = timeStart.getText().toString().split(":");
                    timeStart.setText(s[0] + ":" + minlist.get(index));
                } else {
                    String[] s = timeEnd.getText().toString().split(":");
                    timeEnd.setText(s[0] + ":" + minlist.get(index));
                }
            }
        });
        revert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revert sets both labels to 00:00 and both wheels to index 0 but leaves
                // choosestart as it is, so the wheels keep editing whichever label was last
                // chosen.
                endtime.setText("00:00");
                starttime.setText("00:00");
                selecthour.setCurrentPosition(0);
                selectmin.setCurrentPosition(0);

            }
        });

        view.findViewById(R.id.dialog_store_list_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the label text exactly as shown. Nothing requires the start time to come
                // before the end time.
                EventBus.getDefault().post(new Event.selectTime(starttime.getText().toString(), endtime.getText().toString()));
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        commenDialog.getWindow().setAttributes(params);

        // An outside touch closes the picker without posting anything.
        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }

    /**
     * Single-line input dialog, shown before returning. title becomes the hint, headText the
     * heading, and value the prefilled text. listener must be non-null.
     */
    public static Dialog getNewInput(final String title, final Activity context, String headText, String value, final String cancel, final String ok, final ChangerEditDialogCallback listener, int... i) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_layout, null);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy)).setText(headText);
        final EditText userinfo = view.findViewById(R.id.dialog_user_info_varfy_info);
        // Only the first extra int is used, applied as the field's input type. Passing none keeps
        // the layout's input type.
        if (i != null && i.length > 0) {
            userinfo.setInputType(i[0]);
        }
        userinfo.setText(value);
        userinfo.setHint(title);


        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_cancel)).setText(cancel);
        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_ok)).setText(ok);
        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel calls cancelEvent, ignores its result and dismisses.
                listener.cancelEvent(v);
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and keeps the dialog open. Nothing is trimmed, so
                // a single space counts as input and reaches okEvent as " ".
                if (userinfo.getText().toString() == null || userinfo.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请输入字符！");
                } else {
                    listener.okEvent(v, userinfo.getText().toString());
                    commenDialog.dismiss();
                }
            }
        });

        // The close icon dismisses without telling listener.
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }


    /**
     * 升级服务商
     *
     * @param context
     * @param oklistener
     * @param cancellistener
     * @return
     */
    public static Dialog getNewAgentTips(String serviceName, final Activity context, String title, String infomessage, String cancell, String ok, onClickListener oklistener, final onClickListener... cancellistener) {
        // Same dialog_user_info_varfy layout as getNewTips, but it also makes the service-name row
        // and its divider visible and fills the row with serviceName.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info_varfy, null);
        //显示服务商级别
        view.findViewById(R.id.dialog_service_name_devide).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.dialog_service_name)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.dialog_service_name)).setText(serviceName);

        ((TextView) view.findViewById(R.id.dialog_user_info_varfy)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info)).setText(infomessage);

        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_cancel)).setText(cancell);
        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_ok)).setText(ok);

        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first optional cancel listener is called; with none, cancel simply
                // dismisses. oklistener is required, and the close icon calls neither.
                if (cancellistener.length > 0) {
                    cancellistener[0].onClick();
                }

                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }


    /**
     * 點擊提示
     *
     * @param context
     * @param infomessage
     * @param title
     * @return
     */
    public static Dialog getNewTips(final Activity context, String title, String infomessage, String cancell, String ok, onClickListener oklistener, final onClickListener... cancellistener) {
        // Generic two-button prompt on dialog_user_info_varfy, shown before returning. oklistener
        // is required, while the cancel listener is optional and only its first entry is used.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_info_varfy, null);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info)).setText(infomessage);

        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_cancel)).setText(cancell);
        ((TextView) view.findViewById(R.id.dialog_uerinfo_vary_ok)).setText(ok);

        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellistener.length > 0) {
                    cancellistener[0].onClick();
                }

                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }


    /**
     * 群发，设置群发卡券发送途径
     * @param context
     * @param oklistener
     * @param cancellistener
     * @return
     */
    public static Dialog choosePushType(final Activity context, onClickListener oklistener, final onClickListener... cancellistener) {
        // Three-way delivery choice, confirmed with the ok button. The choice is held in a
        // one-element array because the anonymous listeners can only capture effectively final
        // locals yet need to change the value.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        // Starts at 0, so confirming without tapping any row posts type 0.
        final int[] state = {0};
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_push_type, null);

        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellistener.length > 0) {
                    cancellistener[0].onClick();
                }

                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With EventBus's default posting thread mode, subscribers receive ChooseCardType
                // before oklistener runs; the dialog closes last.
                EventBus.getDefault().post(new Event.ChooseCardType(state[0]));
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        final ImageView type1State = view.findViewById(R.id.type_1_state);
        final ImageView type2State = view.findViewById(R.id.type_2_state);
        final ImageView type3State = view.findViewById(R.id.type_3_state);
        // Each row marks its own icon as selected and the other two as not selected, keeping
        // exactly one marked, and stores 0, 1 or 2 respectively.
        view.findViewById(R.id.type_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1State.setImageResource(R.mipmap.push_type_selected);
                type2State.setImageResource(R.mipmap.push_type_select_not);
                type3State.setImageResource(R.mipmap.push_type_select_not);
                state[0] = 0;
            }
        });
        view.findViewById(R.id.type_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type2State.setImageResource(R.mipmap.push_type_selected);
                type1State.setImageResource(R.mipmap.push_type_select_not);
                type3State.setImageResource(R.mipmap.push_type_select_not);
                state[0] = 1;
            }
        });
        view.findViewById(R.id.type_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type3State.setImageResource(R.mipmap.push_type_selected);
                type2State.setImageResource(R.mipmap.push_type_select_not);
                type1State.setImageResource(R.mipmap.push_type_select_not);
                state[0] = 2;
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }

    /**
     * 卡券设置，设置卡券发送途径
     * @param context
     * @param oklistener
     * @param cancellistener
     * @return
     */
    public static Dialog chooseQuanPushType(final Activity context, onClickListener oklistener, final onClickListener... cancellistener) {
        // Same three rows on dialog_quan_type, but a row tap commits at once: it posts
        // ChooseCardType, calls oklistener and dismisses, just as tapping ok after choosing would.
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        final int[] state = {0};
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quan_type, null);

        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellistener.length > 0) {
                    cancellistener[0].onClick();
                }

                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.ChooseCardType(state[0]));
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        final ImageView type1State = view.findViewById(R.id.type_1_state);
        final ImageView type2State = view.findViewById(R.id.type_2_state);
        final ImageView type3State = view.findViewById(R.id.type_3_state);
        view.findViewById(R.id.type_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1State.setImageResource(R.mipmap.push_type_selected);
                type2State.setImageResource(R.mipmap.push_type_select_not);
                type3State.setImageResource(R.mipmap.push_type_select_not);
                // state[0] is set before the post, so the event always carries the tapped row's
                // value.
                state[0] = 0;
                EventBus.getDefault().post(new Event.ChooseCardType(state[0]));
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.type_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type2State.setImageResource(R.mipmap.push_type_selected);
                type1State.setImageResource(R.mipmap.push_type_select_not);
                type3State.setImageResource(R.mipmap.push_type_select_not);
                state[0] = 1;
                EventBus.getDefault().post(new Event.ChooseCardType(state[0]));
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.type_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type3State.setImageResource(R.mipmap.push_type_selected);
                type2State.setImageResource(R.mipmap.push_type_select_not);
                type1State.setImageResource(R.mipmap.push_type_select_not);
                state[0] = 2;
                EventBus.getDefault().post(new Event.ChooseCardType(state[0]));
                oklistener.onClick();
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;

    }

    /**
     * Here the cancel button is the one that calls listener, which must be non-null, before
     * dismissing. The ok button and the close icon only dismiss.
     */
    public static Dialog getNewYinSi(final Activity context, onClickListener listener) {
        final Dialog commenDialog = new Dialog(context, R.style.Theme_CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_yin_si, null);

        // The info text view is passed to TOOLS.textHtmlClick together with the activity before
        // the dialog gets its content and is shown.
        TOOLS.textHtmlClick(context, ((TextView) view.findViewById(R.id.dialog_user_info_varfy_info)));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
                commenDialog.dismiss();
            }
        });
        view.findViewById(R.id.dialog_uerinfo_vary_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commenDialog.dismiss();
            }
        });

        commenDialog.setContentView(view);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = commenDialog.getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        commenDialog.getWindow().setAttributes(params);

        commenDialog.setCanceledOnTouchOutside(true);
        commenDialog.show();
        return commenDialog;
    }
}
