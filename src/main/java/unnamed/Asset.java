/*
 * Fieldless marker value: any Asset equals any other, so all instances share one constant hash and
 * one fixed text form.
 */
package unnamed;

public final class Asset {
    @Override
    public final boolean equals(Object o) {
        return (o instanceof Asset);
    }

    @Override
    public final int hashCode() {
        return -1801377129;
    }

    @Override
    public final String toString() {
        return "Asset(assetName=flutter_assets/assets/animations/loading.json)";
    }
}
