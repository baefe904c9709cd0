package ui.section;

/**
 * One header row of a SectionAdapter: its row position (shifted by the headers above it), title,
 * site code (actionId), the selected sort entry (subtitle, sectionIndex) and the curriculum footer
 * (action = url, actionLabel = footer text).
 */
public class Section {
    private int position;
    private final String title;
    private final String actionId;
    private String subtitle = "";
    private int selectedIndex;
    private String curriculumUrl = "";
    private String footerText = "";

    public Section(int position, String title, String id) {
        this.position = position;
        this.title = title;
        this.actionId = id;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getAdapterPosition() { return position; }
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public int getSelectedIndex() { return selectedIndex; }
    public void setSelectedIndex(int selectedIndex) { this.selectedIndex = selectedIndex; }
    public int getSectionIndex() { return selectedIndex; }
    public void setCurriculumUrl(String url) { this.curriculumUrl = url; }
    public String getAction() { return curriculumUrl; }
    public String getFooterText() { return footerText; }
    public void setFooterText(String footerText) { this.footerText = footerText; }
    public String getActionLabel() { return footerText; }
    public String getActionId() { return actionId; }
}
