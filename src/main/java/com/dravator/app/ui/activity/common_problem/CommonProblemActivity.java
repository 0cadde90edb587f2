/*
 * Shows a fixed list of common questions and answers in a vertical list, using the expandable-row
 * Adapter. The adapter is created and attached first, sharing problemList by reference. The list
 * is then cleared, filled with eight question/answer pairs and announced with
 * notifyDataSetChanged. A tap on the back icon closes the screen.
 */
package com.dravator.app.ui.activity.common_problem;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.AppBaseActivity;

import java.util.ArrayList;

public class CommonProblemActivity extends AppBaseActivity implements View.OnClickListener {
    public final ArrayList problemList;
    public ImageView backImageView;
    public RecyclerView recyclerView;
    public Adapter adapter;

    public CommonProblemActivity() {
        super();
        this.problemList = new ArrayList();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id._ImageViewBack) {
            finish();
        }
    }

    @Override
    public final void onContentViewReady() {
        this.backImageView = findViewById(R.id._ImageViewBack);
        this.recyclerView = findViewById(R.id._RecyclerView);
        this.backImageView.setOnClickListener(this);
        ArrayList problemList = this.problemList;
        Adapter adapter = new Adapter(0);
        adapter.context = this;
        // The adapter reads this list itself, so the items added below reach it without being
        // passed again.
        adapter.itemList = problemList;
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clearing first keeps a repeated call from showing each pair twice.
        this.problemList.clear();
        this.problemList.add(new Adapter.Item("没有我想要的皮肤", "商品还在陆续上架中，您可以通过\"意见反馈“反馈我们，我们会尽快安排更新"));
        this.problemList.add(new Adapter.Item("兑换后多久能到账", "兑换完记得及时联系客服确认信息，一般会在三个工作日内进行处理"));
        this.problemList.add(new Adapter.Item("皮肤通过什么方式发放", "通过游戏内赠送皮肤或者点券充值的方式进行，部分稀有皮肤通过cdk进行发放"));
        this.problemList.add(new Adapter.Item("安卓和苹果都能兑换吗", "苹果客户端兑换成功后请联系客服进行发放"));
        this.problemList.add(new Adapter.Item("怎么查看是否兑换成功", "联系客服发放奖励后，请在游戏邮箱查看奖励，或者留意点券余额"));
        this.problemList.add(new Adapter.Item("是否真实免费兑换皮肤", "是的，兑换成功后您可以直接联系客服，客服会通知具体发货事宜。"));
        this.problemList.add(new Adapter.Item("联系客服", "您可以通过“意见反馈”联系我们"));
        this.problemList.add(new Adapter.Item("如何免费获得皮肤", "可以查看玩法规则，完成任务收集成功后就可以免费兑换皮肤"));
        // The items were added after setAdapter, so the adapter must be told that its data changed
        // before the rows appear.
        this.adapter.notifyDataSetChanged();
    }
}
