// Replaces androidx.biometric's BiometricFragment, inlined under another name: the view model its prompt state lives in.
package unnamed;

public class PromptHostFragment {
    public FingerprintViewModel viewModel;
}
