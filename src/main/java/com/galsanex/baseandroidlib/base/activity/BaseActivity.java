/*
 * Runs the subclass's UI setup and then its data setup once creation finishes, and offers a short
 * toast helper.
 */
package com.galsanex.baseandroidlib.base.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galsanex.baseandroidlib.base.BasePresenter;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * 初始化UI
     */
    protected abstract void initUI();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Runs after the subclass's onCreate, so its content view is already set.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // UI setup runs first so that initData can use the views it prepared.
        initUI();
        initData();
    }

    protected void showToast(String message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }
}
