/*
 * Runs one of four text-field semantics actions on a node, chosen by the kind field. Kind 0 marks
 * the field as autofilled and highlighted, then writes the autofill text. Kind 1 adds the current
 * layout result to a list the caller supplies. Kind 2 replaces the text with a styled value. Any
 * other kind inserts text at the selection: through the input session's edit commands when a
 * session exists, or by splicing the text in directly and putting the cursor after it. Each branch
 * returns a Boolean that says whether the action was handled.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;
import java.util.Objects;

public final class CallbackAdapter implements ActionFunction2 {
    public final int kind;
    public final TextFieldSemanticsNode state;

    /**
     * Always sets kind 3, which invoke sends to the default insert-text branch.
     */
    public CallbackAdapter(TextFieldSemanticsNode state, ResultCallback3 callback) {
        this.kind = 3;
        this.state = state;
    }

    public CallbackAdapter(TextFieldSemanticsNode state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        CharSequence text = null;
        boolean handled = true;
        TextFieldSemanticsNode node = this.state;
        switch (this.kind) {
            case 0: {
                AutofillEvent event = (AutofillEvent) it;
                BooleanState autofilled = node.fieldState.autofilled;
                Boolean value = Boolean.TRUE;
                autofilled.setValue(value);
                node.fieldState.autofillHighlighted.setValue(value);
                FieldState fieldState = node.fieldState;
                AutofillValue autofillValue = event.value;
                if (autofillValue.isText()) {
                    text = autofillValue.getTextValue();
                }

                // An autofill value that is not text leaves text null, so this line throws
                // NullPointerException and updateText is never reached.
                Objects.requireNonNull(text);
                TextFieldSemanticsNode.updateText(fieldState, (String) text, node.editable);
                return value;
            }
            case 1: {
                List results = (List) it;
                // With no layout yet, nothing is added and false is returned, so the caller knows
                // the list is unchanged.
                if (node.fieldState.getLayoutResult() != null) {
                    LayoutResultHolder layoutResult = node.fieldState.getLayoutResult();
                    Objects.requireNonNull(layoutResult);
                    results.add(layoutResult.value);
                } else {
                    handled = false;
                }

                return handled;
            }
            case 2: {
                StyledText styled = (StyledText) it;
                TextFieldSemanticsNode.updateText(node.fieldState, styled.text, node.editable);
                return Boolean.TRUE;
            }
            default: {
                StyledText inserted = (StyledText) it;
                // A field that is not editable refuses the insertion and reports false.
                if (!node.editable) {
                    handled = false;
                } else {
                    InputSession session = node.fieldState.inputSession;
                    if (session != null) {
                        // Finishing composition first commits any pending composing text before
                        // the new text is committed after it.
                        List commands = ListFactory.listOf(new EditCommand[]{new FinishComposingTextCommand(), new CommitTextCommand(inserted, 1)});
                        FieldState fieldState = node.fieldState;
                        ReplyChannel editProcessor = fieldState.editProcessor;
                        ValueCallback onValueChange = fieldState.onValueChange;
                        FieldValue newValue = editProcessor.applyCommands(commands);
                        // The input method is told the new state before onValueChange, so the
                        // keyboard and the field's owner see the same value.
                        session.updateState(null, newValue);
                        onValueChange.accept(newValue);
                    } else {
                        // Without an input session the selection is replaced directly
                        FieldValue current = node.value;
                        CharSequence currentText = current.text.text;
                        long selection = current.selection;
                        int zero = TextRange.ZERO;
                        // The selection packs the start in the high 32 bits and the end in the low
                        // 32 bits; for example 0x0000000300000005 gives start 3 and end 5.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 0xffffffffL);
                        Objects.requireNonNull(currentText);
                        Objects.requireNonNull(inserted);
                        // For example, text "hello" with selection 1..3 and inserted "XY" builds
                        // "h" + "XY" + "lo" = "hXYlo".
                        if (end >= start) {
                            StringBuilder builder = new StringBuilder();
                            text = builder;
                            builder.append(currentText, 0, start);
                            builder.append(inserted);
                            builder.append(currentText, end, currentText.length());
                        } else {
                            ArgumentChecks.fail(StringFormatter.format(end, start, "End index (", ") is less than start index (", ")."));
                        }

                        String replaced = text.toString();
                        int cursor = (int) (node.value.selection >> 32);
                        // The cursor lands just after the inserted text: start 1 plus length 2
                        // gives 3, packed as the collapsed range 3..3.
                        int newCursor = inserted.text.length() + cursor;
                        long range = RangePacker.pack(newCursor, newCursor);
                        node.fieldState.onValueChange.accept(new FieldValue(range, replaced, 4));
                    }
                }

                return handled;
            }
        }
    }
}
