/*
 * Ends the purchase flow by sending the user to MainActivity's card tab, either from the confirm
 * view or from the back key.
 */
package com.alnezo.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnezo.R;
import com.alnezo.common.BaseActivity;

/**
 * 购买成功: leads to the card tab, which then shows the new order.
 */
public class SuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the order screens; it goes to the card tab, as the confirm
        // button does.
        showCard();
    }

    @OnClick(R.id.tv_success_confirm)
    public void showCard() {
        Intent intent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        // The tab is passed as a bundle under TAG with key id, the same shape LoginActivity sends,
        // and finish() then takes this screen off the stack.
        bundle.putInt("id", R.id.fg_main_card);
        intent.putExtra("TAG", bundle);
        startActivity(intent);
        finish();
    }
}
