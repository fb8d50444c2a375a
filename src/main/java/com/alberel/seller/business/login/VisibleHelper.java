package com.alberel.seller.business.login;

import android.graphics.BitmapFactory;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.alberel.seller.R;
import com.alberel.seller.app.MyApp;

/**
 * Toggles a password field between masked and plain text, along with its eye icon.
 */
public class VisibleHelper{
    private ImageView imgEye;
    private EditText field;
    private boolean eyeFlag = true;

    public VisibleHelper(EditText editText, ImageView imageView){
        this.field=editText;
        this.imgEye= imageView;
    }
    /**
     * eyeFlag starts true, so the first call shows eye_on and reveals the masked text. Each call
     * flips the flag afterwards, so the next call masks it again. The bitmap is decoded again on
     * every toggle.
     */
    void update(){
        if(eyeFlag){
            imgEye.setImageBitmap(BitmapFactory.decodeResource(MyApp.getInstance().getResources(),R.mipmap.eye_on));
            field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            imgEye.setImageBitmap(BitmapFactory.decodeResource(MyApp.getInstance().getResources(),R.mipmap.eye_off));
            field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //光标置于文字末尾
        field.setSelection(field.getText().toString().length());
        eyeFlag=!eyeFlag;
    }


}
