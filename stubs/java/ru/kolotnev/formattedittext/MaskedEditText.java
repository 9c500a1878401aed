// Stand-in for formatted-edittext's MaskedEditText (ru.kolotnev, not served by Maven Central): lays typed characters into the layout's "mask" attribute ('*' = one typed character); getText(true) drops the mask's own characters.
package ru.kolotnev.formattedittext;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {
    private static final char SLOT = '*';
    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("mask".equals(attrs.getAttributeName(i))) {
                mask = attrs.getAttributeValue(i);
            }
        }
        if (mask == null || mask.isEmpty()) {
            mask = null;
            return;
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                formatting = true;
                String raw = unmasked(s);
                StringBuilder b = new StringBuilder();
                for (int i = 0, r = 0; i < mask.length() && r < raw.length(); i++) {
                    b.append(mask.charAt(i) == SLOT ? raw.charAt(r++) : mask.charAt(i));
                }
                if (!b.toString().equals(s.toString())) {
                    s.replace(0, s.length(), b);
                }
                formatting = false;
            }
        });
    }

    private String unmasked(CharSequence text) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (mask.indexOf(c) < 0 || c == SLOT) {
                b.append(c);
            }
        }
        return b.toString();
    }

    public Editable getText(boolean removeMask) {
        return removeMask && mask != null ? new SpannableStringBuilder(unmasked(getText())) : getText();
    }
}
