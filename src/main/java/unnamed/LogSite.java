package unnamed;

public abstract class LogSite implements LogLocation {
    public static final BaseAlias factory = new BaseAlias();

    public int getLine() {
        return 0;
    }

    public String getClassName() {
        return "<unknown class>";
    }

    public String getFileName() {
        return null;
    }

    public String getMethodName() {
        return "<unknown method>";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogSite{");
        sb.append(" class=");
        sb.append(getClassName());
        sb.append(", method=");
        sb.append(getMethodName());
        sb.append(", line=");
        sb.append(getLine());
        // The file part is left out entirely when getFileName returns null.
        if (getFileName() != null) {
            sb.append(", file=");
            sb.append(getFileName());
        }
        sb.append(" }");
        return sb.toString();
    }
}
