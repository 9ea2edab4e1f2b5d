/*
 * Shows an ad's dislike reasons in a plain dialog and hands the user's choice back through two
 * optional callbacks. The constructor only stores the dislike info; onCreate, run when the dialog
 * is first created, copies each filter word's name into a simple list. A tap on a row closes the
 * dialog and passes that row's FilterWord to the item callback, while the prompt row passes the
 * personalization prompt without closing. Callbacks are read only at tap time, so they may be set
 * before or after showing.
 */
package shix.perpetual.calendar.csjad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;

/**
 * Own style for an ad's dislike reasons: the filter words as a list, then the "why this ad" row.
 */
public class DislikeDialog extends Dialog {
    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.dialog);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_dislike_custom);
        // words and names keep the same order, so a row position indexes straight back into words.
        List<FilterWord> words = dislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing comes first, so the dialog closes even when no callback is set.
            dismiss();
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(words.get(position));
            }
        });
        findViewById(R.id.tv_personalize_prompt).setOnClickListener(v -> {
            if (onPersonalizationPromptClick != null) {
                onPersonalizationPromptClick.onClick(dislikeInfo.getPersonalizationPrompt());
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
