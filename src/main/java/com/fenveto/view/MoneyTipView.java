/*
 * Four-tab selector (all, charge, defund, pay) for a money list. Tapping a tab's row paints its
 * label blue and shows its indicator image while graying the other three labels and hiding their
 * images, then calls the matching ItemListener method. Before the first tap, only the layout
 * decides which tab looks selected.
 */
package com.fenveto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenveto.R;

public class MoneyTipView extends RelativeLayout implements View.OnClickListener {

	private ItemListener listener;

	public void setListener(ItemListener listener) {
		this.listener = listener;
	}

	public MoneyTipView(Context context) {
		super(context);
		init(context);
	}

	public MoneyTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MoneyTipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * One label and one indicator image per tab, assigned in init, which every constructor calls.
	 */
	private TextView tv_view_all, tv_view_charge, tv_view_defund, tv_view_pay;
	private ImageView iv_view_all, iv_view_charge, iv_view_defund, iv_view_pay;

	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_money_detail, this);

		// Makes the root clickable so taps outside the rows are consumed here.
		view.setOnClickListener(null);

		// Listeners go on the row containers, so a tap anywhere in a row selects that tab.
		findViewById(R.id.rl_view_all).setOnClickListener(this);
		findViewById(R.id.rl_view_charge).setOnClickListener(this);
		findViewById(R.id.rl_view_defund).setOnClickListener(this);
		findViewById(R.id.rl_view_pay).setOnClickListener(this);

		tv_view_all = (TextView) view.findViewById(R.id.tv_view_all);
		tv_view_charge = (TextView) view.findViewById(R.id.tv_view_charge);
		tv_view_defund = (TextView) view.findViewById(R.id.tv_view_defund);
		tv_view_pay = (TextView) view.findViewById(R.id.tv_view_pay);

		iv_view_all = (ImageView) view.findViewById(R.id.iv_view_all);
		iv_view_charge = (ImageView) view.findViewById(R.id.iv_view_charge);
		iv_view_defund = (ImageView) view.findViewById(R.id.iv_view_defund);
		iv_view_pay = (ImageView) view.findViewById(R.id.iv_view_pay);
	}

	/**
	 * Mapped to rows by the switch below: all to all, add to charge, defund to defund, delete to
	 * pay.
	 */
	public interface ItemListener {
		void all();

		void add();

		void defund();
		void delete();
	}

	@Override
	public void onClick(View v) {
		// Colors are ARGB: 0xff0172ff is the selected blue and 0xff1b1b1b the unselected dark
		// gray; each case sets all four labels and images, so exactly one tab is highlighted.
		switch (v.getId()) {
		case R.id.rl_view_all://全部
			tv_view_all.setTextColor(0xff0172ff);
			tv_view_charge.setTextColor(0xff1b1b1b);
			tv_view_defund.setTextColor(0xff1b1b1b);
			tv_view_pay.setTextColor(0xff1b1b1b);

			iv_view_all.setVisibility(VISIBLE);
			iv_view_charge.setVisibility(GONE);
			iv_view_defund.setVisibility(GONE);
			iv_view_pay.setVisibility(GONE);

			// The highlight changes even when no listener is set.
			if (listener != null) {
				listener.all();
			}
			break;
		case R.id.rl_view_charge://充值
			tv_view_all.setTextColor(0xff1b1b1b);
			tv_view_charge.setTextColor(0xff0172ff);
			tv_view_defund.setTextColor(0xff1b1b1b);
			tv_view_pay.setTextColor(0xff1b1b1b);

			iv_view_all.setVisibility(GONE);
			iv_view_charge.setVisibility(VISIBLE);
			iv_view_defund.setVisibility(GONE);
			iv_view_pay.setVisibility(GONE);

			if (listener != null) {
				// The charge row reports add(), not a method named after it.
				listener.add();
			}
			break;
		case R.id.rl_view_defund://退款
			tv_view_all.setTextColor(0xff1b1b1b);
			tv_view_charge.setTextColor(0xff1b1b1b);
			tv_view_defund.setTextColor(0xff0172ff);
			tv_view_pay.setTextColor(0xff1b1b1b);

			iv_view_all.setVisibility(GONE);
			iv_view_charge.setVisibility(GONE);
			iv_view_defund.setVisibility(VISIBLE);
			iv_view_pay.setVisibility(GONE);
			if (listener != null) {
				listener.defund();
			}
			break;
		case R.id.rl_view_pay://支出
			tv_view_all.setTextColor(0xff1b1b1b);
			tv_view_charge.setTextColor(0xff1b1b1b);
			tv_view_defund.setTextColor(0xff1b1b1b);
			tv_view_pay.setTextColor(0xff0172ff);

			iv_view_all.setVisibility(GONE);
			iv_view_charge.setVisibility(GONE);
			iv_view_defund.setVisibility(GONE);
			iv_view_pay.setVisibility(VISIBLE);
			if (listener != null) {
				listener.delete();
			}
			break;
		default:
			break;
		}
	}
}
