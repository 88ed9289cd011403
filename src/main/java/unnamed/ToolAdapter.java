/*
 * Binds each tool name to a TextView row and passes taps on as that name. The listener receives
 * the displayed string, so the row text and the tool it selects are the same value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's tool strip: Brush, Text and Sticker; a tap tells the listener the tool's name.
 */
public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.Holder> {
    /**
     * Order matters: position 0 is Brush, 1 is Text and 2 is Sticker, and the tests click the
     * tools by position.
     */
    public String[] tools = {"Brush", "Text", "Sticker"};
    public OnToolSelected listener;

    public ToolAdapter(OnToolSelected listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // setPadding takes raw pixels (32 px at the sides, 24 px at top and bottom); setTextSize
        // takes sp.
        view.setPadding(32, 24, 32, 24);
        view.setTextSize(18);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(tools[position]);
        // Each bind sets a new listener, so a recycled row reports the tool it shows now.
        view.setOnClickListener(v -> listener.onToolSelected(tools[position]));
    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    public interface OnToolSelected {
        void onToolSelected(String tool);
    }
}
