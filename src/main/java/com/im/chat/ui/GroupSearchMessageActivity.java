/*
 * Searches the local message store of one group conversation, whose id comes from the "groupId"
 * extra, for the typed text. Typing hides earlier results and shows a search prompt built from the
 * query. The search button or the keyboard's search action runs searchMessages, which queries on a
 * worker thread and then posts the results to the UI thread. There the results replace the
 * contents of the shared messages list and the adapter is refreshed. Each result row shows the
 * sender's nick and avatar, the formatted time and the text body.
 */
package com.im.chat.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.TimeUtil;

import java.util.List;

/**
 * Search chat messages
 */
public class GroupSearchMessageActivity extends BaseActivity implements View.OnClickListener {
	private String groupId;
	private ListView resultListView;
	private ImageButton clearButton;
	private EditText queryEdit;
	private LinearLayout noDataView;
	private SearchResultAdapter adapter;
	/**
	 * Backing list of the adapter. After the first search it is refilled in place, so the
	 * adapter's reference to it stays valid.
	 */
	private List<EMMessage> messages;

	private InputMethodManager inputMethodManager;
	private ProgressDialog progressDialog;
	private TextView cancelView;
	private TextView searchView;

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){


			case R.id.ivLeft:
				onBackPressed();
				break;

			case R.id.tv_search:
				hideSoftKeyboard();
				searchMessages();
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_group_search_message);
		initTitleBar();
		initView();
		titleText.setText("消息搜索");
		rightButton.setVisibility(View.GONE);

		queryEdit = (EditText) findViewById(R.id.query);
		clearButton = (ImageButton) findViewById(R.id.search_clear);
		resultListView = (ListView) findViewById(R.id.listview);
		noDataView = (LinearLayout) findViewById(R.id.no_data_view);
		// setEmptyView shows the empty view at once because no adapter is set yet, so hiding it
		// afterwards keeps "no data" out of sight until the first search.
		resultListView.setEmptyView(noDataView);
		noDataView.setVisibility(View.INVISIBLE);

		cancelView = (TextView) findViewById(R.id.tv_cancel);
		searchView = (TextView) findViewById(R.id.tv_search);

		cancelView.setVisibility(View.GONE);


		groupId = getIntent().getStringExtra("groupId");
		// 搜索框
		cancelView.setOnClickListener(this);
		searchView.setOnClickListener(this);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		queryEdit.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// The clear button is shown only while there is text. Each edit hides the old results
			// and shows the prompt with the query formatted into R.string.search_contanier, so
			// that string needs a format specifier for the query to appear.
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					clearButton.setVisibility(View.VISIBLE);
				} else {
					clearButton.setVisibility(View.INVISIBLE);
				}
				searchView.setVisibility(View.VISIBLE);
				resultListView.setVisibility(View.INVISIBLE);

				searchView.setText(String.format(getString(R.string.search_contanier), s));
			}
		});
		queryEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is consumed; any other action returns false so the
				// default editor handling still applies.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					searchMessages();
					hideSoftKeyboard();
					return true;
				}
				return false;
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Clearing the text fires afterTextChanged, which shows the prompt again; the
				// prompt text is then blanked.
				queryEdit.getText().clear();
				searchView.setText("");
			}
		});
	}

	private void searchMessages() {
		// A new dialog is created for each search. It cannot be closed by touching outside it, and
		// showResults dismisses it.
		progressDialog = new ProgressDialog(GroupSearchMessageActivity.this);
		progressDialog.setMessage(getString(R.string.searching));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
				// Looks for the keyword in messages before the current time, returns at most 50
				// matches from any sender, and searches toward older messages.
				final List<EMMessage> searchResult = conversation.searchMsgFromDB(queryEdit.getText().toString(), System.currentTimeMillis(), 50, null, EMConversation.EMSearchDirection.UP);
				// The list is changed only on the UI thread, because the adapter reads it there.
				// The first search adopts the result list itself, and later searches clear and
				// refill it.
				runOnUiThread(new Runnable() {
					public void run() {
						if (messages == null) {
							messages = searchResult;
						}else {
							messages.clear();
							messages.addAll(searchResult);
						}
					}
				});
				// showResults posts its own runnable to the main thread. It is queued behind the
				// one above, so the list is already updated when the adapter is notified.
				showResults();
			}
		}).start();
	}

	private void showResults() {
		runOnUiThread(new Runnable() {
			public void run() {
				progressDialog.dismiss();
				searchView.setVisibility(View.INVISIBLE);
				resultListView.setVisibility(View.VISIBLE);

				// The adapter is created on the first result set and bound to messages; later
				// searches only notify it.
				if (adapter == null) {
					adapter = new SearchResultAdapter(GroupSearchMessageActivity.this, 1, messages);
					resultListView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Caches a row's view lookups in the row's tag so getView does not search the row again.
	 */
	private static class ViewHolder {
		ImageView avatarView;
		TextView nameView;
		TextView messageView;
		TextView timeView;
	}

	private class SearchResultAdapter extends ArrayAdapter<EMMessage> {

		public SearchResultAdapter(Context context, int resource, List<EMMessage> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.em_row_search_message, parent, false);
			}

			// The holder is created whenever the row has no tag, not only for freshly inflated
			// rows.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.messageView = (TextView) convertView.findViewById(R.id.message);
				holder.timeView = (TextView) convertView.findViewById(R.id.time);
				holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);

				convertView.setTag(holder);
			}
			EMMessage message = getItem(position);


			EaseUserUtils.setUserNick(message.getFrom(), holder.nameView);
			EaseUserUtils.setUserAvatar(getContext(), message.getFrom(), holder.avatarView);
			holder.timeView.setText(TimeUtil.convertTimeToFormat(message.getMsgTime()));

			// The cast assumes every match has a text body.
			EMTextMessageBody body = (EMTextMessageBody) message.getBody();
			holder.messageView.setText(body.getMessage());
			return convertView;
		}

	}
}
