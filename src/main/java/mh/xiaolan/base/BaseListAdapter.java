/*
 * Generic adapter over a caller-owned List: count, item and id come straight from the list, and
 * getView hands each row to the subclass's getItemView. The list is kept by reference, so changes
 * to it show once the adapter is notified.
 */
package mh.xiaolan.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter over a list; subclasses build the row views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	public Activity context;

	public List<T> list;

	public LayoutInflater inflater;

	public BaseListAdapter(Activity context, List<T> list) {
		this.context = context;
		this.list = list;
		// The inflater is built once from the activity, for subclasses to reuse for every row.
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not follow an item when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
