/*
 * Shows the user's saved invoice headers in a list and lets them add, edit, delete, expand or mark
 * one as default. initData opens a loading dialog and asks the presenter for the list. The result
 * comes back through the MineContract.InvoiceView callbacks, which hide the dialog and then show
 * either the empty placeholder or the filled adapter. A delete, a new default or an add reported
 * over EventBus each ends by fetching the whole list again, so the screen follows the server list
 * rather than local edits. Most other InvoiceView callbacks are left empty here.
 */
package com.cydalio.transcendware.mine.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.transcendware.EventMessage;
import com.cydalio.transcendware.R;
import com.cydalio.transcendware.base.BaseActivity;
import com.cydalio.transcendware.databinding.MineInvoiceListLayoutBinding;
import com.cydalio.transcendware.dialog.AddInvoiceInfoDialog;
import com.cydalio.transcendware.dialog.GlobalConfirmDialog;
import com.cydalio.transcendware.mine.adapter.InvoiceAdapter;
import com.cydalio.transcendware.mine.contract.MineContract;
import com.cydalio.transcendware.mine.entity.InvoiceRecordOrderEntity;
import com.cydalio.transcendware.mine.entity.InvoiceRecordsListEntity;
import com.cydalio.transcendware.mine.entity.OrderInvoiceEntity;
import com.cydalio.transcendware.mine.model.MineImpl;
import com.cydalio.transcendware.mine.presenter.MineInvoicePresenter;
import com.cydalio.transcendware.network.BaseBean;
import com.cydalio.transcendware.order.entity.InvoiceListEntity;
import com.cydalio.transcendware.utils.show.ToastUtil;
import com.cydalio.transcendware.utils.ui.StatusBarUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MineInvoiceManageActivity extends BaseActivity<MineInvoiceListLayoutBinding, MineInvoicePresenter> implements MineContract.InvoiceView {
    private InvoiceAdapter mAdapter;
    /**
     * The list the click handlers index by adapter position; it starts empty and is replaced by
     * each non-null list that getInvoiceDatasSuccess receives.
     */
    private List<InvoiceListEntity> mInList = new ArrayList<>();

    @Override
    public int getLayoutResId(Bundle bundle) {
        return 0;
    }

    @Override
    public MineInvoicePresenter createPresenter() {
        return new MineInvoicePresenter(new MineImpl());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showLoadingDialog();
        mPresenter.getInvoiceList();
        // The adapter starts on the empty mInList; content arrives later through setNewData in
        // getInvoiceDatasSuccess.
        mAdapter = new InvoiceAdapter(mContext, R.layout.mine_invoice_list_item, mInList);
        viewBinding.rvDatas.setAdapter(mAdapter);
        viewBinding.includeTitle.tvTitle.setText("发票管理");

        viewBinding.tvAdd.setOnClickListener(v -> {
            // The add path passes no existing entity and 100, while the edit path below passes the
            // tapped entity and 200.
            AddInvoiceInfoDialog dialog = new AddInvoiceInfoDialog(mContext, R.layout.dialog_add_fapiao, null,100);
            dialog.show();
        });

        viewBinding.includeTitle.imgBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> inList) {
        hideDialogLoading();
        mInList = inList;
        // A null or empty result shows the no-result layout and leaves the adapter holding
        // whatever it had before; the item click handlers are attached only when there is data.
        if (mInList == null || mInList.size() == 0) {
            viewBinding.rvDatas.setVisibility(View.GONE);
            viewBinding.rlNoresult.setVisibility(View.VISIBLE);
        } else {
            viewBinding.rvDatas.setVisibility(View.VISIBLE);
            viewBinding.rlNoresult.setVisibility(View.GONE);
            mAdapter.setNewData(mInList);
            // Runs on every non-empty load, so the listener is set again on each reload.
            setAdapterOnclick();
        }
    }

    @Override
    public void getInvoiceDatasSuccess(List<InvoiceListEntity> invoiceList, int type, int page) {

    }

    private void setAdapterOnclick() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is taken at tap time, and the confirm callbacks read
                // mInList.get(position) only when the user confirms, so the id sent is whichever
                // entry sits at that index then.
                switch (view.getId()) {
                    case R.id.img_delete://删除
                        GlobalConfirmDialog dialog3 = new GlobalConfirmDialog(mContext, "提示", "确认删除该发票抬头？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                            @Override
                            public void confirmCallback() {
                                showLoadingDialog();
                                mPresenter.delInvoice(mInList.get(position).getId(), position);
                            }

                            @Override
                            public void cancelCallback() {

                            }
                        });
                        dialog3.show();
                        break;

                    case R.id.img_edit://编辑
                        AddInvoiceInfoDialog dialog = new AddInvoiceInfoDialog(mContext, R.layout.dialog_add_fapiao, mInList.get(position),200);
                        dialog.show();
                        break;

                        // Flips isShowMoreInfo on the tapped entity and redraws only that row, so
                        // the expanded state lives in the entity rather than in the view.
                        case R.id.tv_more://展开
                         if (mInList.get(position).isShowMoreInfo()) {
                                mInList.get(position).setShowMoreInfo(false);
                            } else {
                                mInList.get(position).setShowMoreInfo(true);
                            }
                            mAdapter.notifyItemChanged(position);
                        break;

                        case R.id.tv_set_defaul://设置默认
                            // The confirm dialog appears only when getDefaultInvoice() is nonzero;
                            // a zero value makes this tap do nothing.
                            if (mInList.get(position).getDefaultInvoice() != 0) {
                                GlobalConfirmDialog dialog2 = new GlobalConfirmDialog(mContext, "提示", "确认修改为默认发票抬头？", "取消", "确定", new GlobalConfirmDialog.DialogListener() {
                                    @Override
                                    public void confirmCallback() {
                                        showLoadingDialog();
                                        mPresenter.setDefInvoice(mInList.get(position).getId(),position);
                                    }

                                    @Override
                                    public void cancelCallback() {

                                    }
                                });
                                dialog2.show();
                            }
                            break;
                }
            }
        });
    }

    @Override
    public void creatBatchOrderInvoices(BaseBean baseBean) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetMessage(EventMessage message) {
        // Only msg "fapiao_add_success" triggers a reload and other messages are ignored;
        // ThreadMode.MainThread delivers the event on the UI thread, so the views can be touched
        // here.
        if (message.msg.equals("fapiao_add_success")) {
            //添加成功，
            mPresenter.getInvoiceList();

        }
    }

    @Override
    public void getInvoiceRecordsListSuccess(InvoiceRecordsListEntity data) {

    }

    @Override
    public void getInvoiceRecordsDetailSuccess(InvoiceRecordOrderEntity data) {

    }

    @Override
    public void delInvoiceSuccess(BaseBean baseBean, int pos) {
        hideDialogLoading();
        // The row is removed from the adapter at once for quick feedback, then the full list is
        // fetched again 800 ms later so the screen matches the server; the Handler posts to the
        // calling thread's looper.
        mAdapter.remove(pos);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getInvoiceList();
            }
        },800);
    }

    @Override
    public void setDefInvoiceSuccess(BaseBean baseBean) {
        hideDialogLoading();
        // Refetching the list is how the new default shows up, since no entity is changed locally.
        mPresenter.getInvoiceList();
    }

    @Override
    public void getDefInvoiceSuccess(InvoiceListEntity defInvoiceEntity) {

    }

    @Override
    public void getOrderInvoiceSuccess(OrderInvoiceEntity orderInvoiceEntity) {

    }

    @Override
    public void orderCreatInvoiceSuccess(BaseBean baseBean,int orderId) {

    }

    @Override
    public void downLoadSuccess() {

    }

    @Override
    public void orderCreatZqInvoiceSuccess(BaseBean baseBean, int ordersId) {

    }

    @Override
    public void getFileSignSuccess(BaseBean baseBean) {

    }

    @Override
    public void showError(String msg) {
        // Every failed request ends here, so the loading dialog opened before it is always closed
        // and msg is shown as a short toast.
        hideDialogLoading();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void logOut(BaseBean baseBean) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus change, both gained and lost, so the status bar drawable is applied
        // again whenever the window regains focus.
        StatusBarUtil.setStatusBarDrawable(this,R.drawable.shape_address_activirt_jb);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Asks for dark status bar icons over the drawable; this is skipped when no controller
            // is available.
            windowInsetsController.setAppearanceLightStatusBars(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
