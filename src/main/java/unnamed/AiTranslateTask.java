/*
 * One class serves three different callbacks. Each constructor fixes mode to 0, 1 or 2 and fills
 * the untyped slots first to sixth with that mode's objects, and a(Object) casts those slots back
 * to the types that mode stored. Mode 0 toggles a selected key, resets the shared status states
 * and starts a search unless a ready result is already cached. Mode 1 acts on the translate mode:
 * it switches a subtitle translator on or off, or launches an AI translation worker. Mode 2 stores
 * the chosen subtitle provider and restarts the search once the earlier one has left the idle,
 * searching and downloading states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlin.Unit;

// Holds one of three callbacks; mode selects which one runs.
public final class AiTranslateTask implements o62 {

    /**
     * Mode 1 constructor. It stores translateMode, client, settings, defaults, endpoint and
     * controller in first to sixth in that order, and case 1 of a() reads them back in the same
     * order, so both places must change together.
     */
    public AiTranslateTask(TranslateMode translateMode, AiClient client, StringResources resources,
            TranslateSettings settings, TranslateDefaults defaults, AiEndpoint endpoint, gv0 scope, MutableState mainState,
            MutableState statusState, MutableState detailState, PlayerDataBridge dispatcher, PlaybackController controller,
            MutableState jobState, MutableState keyState) {
        this.mode = 1;
        this.first = translateMode;
        this.second = client;
        this.resources = resources;
        this.third = settings;
        this.fourth = defaults;
        this.fifth = endpoint;
        this.scope = scope;
        this.mainState = mainState;
        this.statusState = statusState;
        this.detailState = detailState;
        this.dispatcher = dispatcher;
        this.sixth = controller;
        this.jobState = jobState;
        this.keyState = keyState;
    }

    /**
     * p0 is a String key in mode 0, a String target in mode 1 and a SubtitleProvider in mode 2. A
     * different type throws ClassCastException, and the getClass() call on each input throws
     * NullPointerException when the input is null.
     */
    @Override
    public final Object a(Object p0) {
        switch (mode) {
            case 0: {
                // These casts match the slot order of the mode 0 constructor: the results map
                // state, the query state, then the four option states.
                MutableState resultsState = (MutableState) first;
                MutableState queryState = (MutableState) second;
                MutableState firstOption = (MutableState) third;
                MutableState secondOption = (MutableState) fourth;
                MutableState thirdOption = (MutableState) fifth;
                MutableState fourthOption = (MutableState) sixth;
                String key = (String) p0;
                key.getClass();
                // Selecting the current key again clears the selection.
                if (rt2.k((String) mainState.getValue(), key)) {
                    key = null;
                }
                // The status, detail, job flag and active key are reset on every call, even when
                // the selection has just been cleared to null.
                mainState.setValue(key);
                statusState.setValue(null);
                detailState.setValue(null);
                jobState.setValue(Boolean.FALSE);
                keyState.setValue(null);

                // A cached entry that is ready ends the call without a search. A cleared selection
                // skips the lookup and can still start a search below.
                if (key != null) {
                    SearchResultState result = (SearchResultState) ((Map) resultsState.getValue()).get(key);
                    if (result != null && result.isReady) {
                        return Unit.INSTANCE;
                    }
                }

                // The search starts only when the query, after passing through cy5.Y, has at least
                // one character. With an empty query the states are reset and nothing is started.
                if (cy5.Y((String) queryState.getValue()).toString().length() > 0) {
                    StateUtils.startSearch(
                            dispatcher, scope,
                            queryState, mainState, firstOption, secondOption, thirdOption,
                            fourthOption, resultsState, statusState, detailState, jobState, keyState, resources
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TranslateMode translateMode = (TranslateMode) first;
                AiClient client = (AiClient) second;
                TranslateSettings settings = (TranslateSettings) third;
                TranslateDefaults defaults = (TranslateDefaults) fourth;
                AiEndpoint endpoint = (AiEndpoint) fifth;
                PlaybackController controller = (PlaybackController) sixth;
                String target = (String) p0;
                target.getClass();
                int ordinal = translateMode.ordinal();
                // Ordinal 0 does nothing. Ordinal 1 does nothing without a client. Any ordinal
                // above 2 returns null instead of Unit.INSTANCE.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            BranchErrors.noMatch();
                            return null;
                        }
                        // The comparison is made before detachTranslator runs, and the translator
                        // is detached in both cases. With keyState "en" and target "en" the result
                        // is detach only, which toggles the translator off. With target "fr" a new
                        // renderer is attached and keyState becomes "fr".
                        boolean unchanged = rt2.k((String) keyState.getValue(), target);
                        PlaybackHelper.detachTranslator(controller, jobState, keyState);
                        if (!unchanged) {
                            // The listener receives translatorRef before .s is assigned, so it can
                            // reach the renderer later through the holder.
                            b15 translatorRef = new b15();
                            translatorRef.s = new SubtitleRenderer(scope, new TranslateCall(dispatcher, target, null, 1),
                                    new TranslatorListener(translatorRef, jobState, controller, keyState, resources,
                                            statusState, detailState));
                            jobState.setValue(translatorRef.s);
                            keyState.setValue(target);
                            Object translator = translatorRef.s;
                            if (translator == null) {
                                rt2.P("translator");
                                throw null;
                            }
                            controller.attachTranslator((SubtitleRenderer) translator);
                        }
                    } else if (client != null) {
                        // In mode 1 mainState holds a Boolean busy flag. While it is TRUE a
                        // repeated call does nothing, and it is set before the worker launches, so
                        // a second call cannot start another request.
                        if (!(Boolean) mainState.getValue()) {
                            mainState.setValue(Boolean.TRUE);
                            // getString takes a resource key and the text to show when that key
                            // has no entry.
                            PlaybackHelper.showStatus(statusState, detailState, resources.getString("aiTranslating", "AI 翻译中…"));
                            String model;
                            Integer maxTokens;
                            Integer timeout;
                            // Each null setting falls back to its default. For example, when
                            // getMaxTokens() returns null and getTimeout() returns 30, the request
                            // uses defaults.maxTokens and 30.
                            TranslateRequest request = new TranslateRequest(
                                    (model = settings.getModel()) == null ? defaults.model : model,
                                    endpoint.getBaseUrl(), endpoint.getApiKey(),
                                    (maxTokens = settings.getMaxTokens()) == null ? defaults.maxTokens : maxTokens,
                                    (timeout = settings.getTimeout()) == null ? defaults.timeout : timeout);
                            // The worker is handed to qp3.L together with the scope, so it runs
                            // there and receives every state it may update.
                            qp3.L(scope, null, null,
                                    new AiTranslateWorker(dispatcher, request, client, target, settings, defaults,
                                            endpoint, controller, resources, jobState, keyState, statusState,
                                            detailState, mainState, null),
                                    3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // These casts match the mode 2 constructor, which stores the numbers in fifth and
                // sixth even though its parameters list them before the texts.
                IntSetting setting = (IntSetting) first;
                String firstText = (String) second;
                String secondText = (String) third;
                String thirdText = (String) fourth;
                Integer firstNumber = (Integer) fifth;
                Integer secondNumber = (Integer) sixth;
                SubtitleProvider provider = (SubtitleProvider) p0;
                provider.getClass();
                // The provider is stored whatever the status is, so a search that starts later
                // sees the new choice.
                mainState.setValue(provider);
                // In IDLE nothing restarts. During SEARCHING or DOWNLOADING the running work
                // continues and only the stored provider changes.
                if ((SearchStatus) statusState.getValue() != SearchStatus.IDLE
                        && (SearchStatus) statusState.getValue() != SearchStatus.SEARCHING
                        && (SearchStatus) statusState.getValue() != SearchStatus.DOWNLOADING) {
                    SubtitleSearch.restartSearch(dispatcher, scope, detailState, statusState, jobState, keyState,
                            mainState, resources, setting, firstNumber, secondNumber, firstText, secondText, thirdText);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 constructor. It puts resultsState and queryState in first and second and the four
     * option states in third to sixth.
     */
    public AiTranslateTask(
            PlayerDataBridge dispatcher,
            gv0 scope,
            MutableState mainState,
            MutableState statusState,
            MutableState detailState,
            MutableState jobState,
            MutableState keyState,
            MutableState resultsState,
            MutableState queryState,
            MutableState firstOption,
            MutableState secondOption,
            MutableState thirdOption,
            MutableState fourthOption,
            StringResources resources) {

        this.mode = 0;

        this.mainState = mainState;
        this.statusState = statusState;
        this.detailState = detailState;
        this.jobState = jobState;
        this.keyState = keyState;
        this.first = resultsState;
        this.second = queryState;
        this.scope = scope;
        this.third = firstOption;
        this.fourth = secondOption;
        this.fifth = thirdOption;
        this.sixth = fourthOption;
        this.dispatcher = dispatcher;
        this.resources = resources;
    }

    /**
     * Mode 2 constructor. It puts setting in first, the three texts in second to fourth and the
     * two numbers in fifth and sixth.
     */
    public AiTranslateTask(PlayerDataBridge dispatcher, gv0 scope,
            MutableState mainState, MutableState statusState, MutableState detailState,
            MutableState jobState, MutableState keyState, StringResources resources, IntSetting setting,
            Integer firstNumber, Integer secondNumber, String firstText, String secondText, String thirdText) {
        this.mode = 2;

        this.mainState = mainState;
        this.statusState = statusState;
        this.scope = scope;
        this.detailState = detailState;
        this.first = setting;
        this.jobState = jobState;
        this.keyState = keyState;
        this.dispatcher = dispatcher;
        this.second = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.fifth = firstNumber;
        this.sixth = secondNumber;
        this.resources = resources;
    }

    public final int mode;
    /**
     * The runtime type of each slot depends on mode. For example, first is the results map state
     * in mode 0, a TranslateMode in mode 1 and an IntSetting in mode 2.
     */
    public final Object first;
    public final Object second;
    public final StringResources resources;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final gv0 scope;
    /**
     * The value type changes by mode: a String key or null in mode 0, a Boolean busy flag in mode
     * 1 and a SubtitleProvider in mode 2.
     */
    public final MutableState mainState;
    public final MutableState statusState;
    public final MutableState detailState;
    public final PlayerDataBridge dispatcher;
    public final Object sixth;
    public final MutableState jobState;
    public final MutableState keyState;
}
