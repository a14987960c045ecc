/*
 * Checks the Swing widget classes the generator writes, each into the UI package, with their
 * events in the event package. A widget directive works on its own outside a BEGIN/END block, as
 * BUTTON Save and CHECKBOX Bold show, or inside one together with extra lines. Each widget sets
 * itself up in its constructor and raises an event when acted on. Containers such as menu bars,
 * lists, tables and radio groups also build and add the parts their arguments list, in the order
 * given.
 */
package osid.util.codegen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static osid.util.codegen.impl.Generation.lines;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Swing widget classes. Every test sets a UI and an event package, the package values
 * that they share.
 */
public class WidgetsJobTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aButtonIsSetUpRaisesItsEventAndGetsItsEnableEvents() throws Exception {
		// The radio button's TEXT and RAISES lines replace the defaults that would come from its
		// name.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"UI_PACKAGE app.view",
			"EVENT_PACKAGE app.events",
			"BUTTON Save",
			"BEGIN",
			"RADIO_BUTTON Small",
			"RADIO_BUTTON_TEXT Small size",
			"RADIO_BUTTON_RAISES SizeSmall",
			"END",
			"CHECKBOX Bold"
		});

		assertEquals(0, run.status);
		String button = run.file("app/view/SaveButton.java");
		// The button extends the library's button class, listens for events, and implements the
		// raiser for its own event from the event package.
		assertTrue(button, button.startsWith(lines(
			"package app.view;",
			"",
			"public class SaveButton",
			"extends mit.swing.xJButton",
			"implements mit.event.Listener",
			"         , app.events.SaveRaiser",
			"{",
			"",
			"    public SaveButton()",
			"    {",
			"        setText( \"Save\" );",
			"    }")));
		// A button raises its event when it is the action's source, or when it is the default
		// button.
		assertTrue(button, button.contains(lines(
			"        if( this.equals( e.getSource() ) || isDefaultButton() )",
			"        {",
			"            new app.events.SaveEvent( this ).raise() ;",
			"        }")));
		// A button also gets events and raisers for enabling and disabling its raising, written to
		// the event package.
		assertTrue(run.file("app/events/EnableSaveRaisingEvent.java").contains("    public EnableSaveRaisingEvent( Object source )"));
		assertTrue(run.wrote("app/events/DisableSaveRaisingEvent.java"));
		assertTrue(run.file("app/events/EnableSaveRaisingRaiser.java").contains("extends mit.event.Raiser"));
		assertTrue(run.wrote("app/events/DisableSaveRaisingRaiser.java"));

		String radioButton = run.file("app/view/SmallRadioButton.java");
		assertTrue(radioButton, radioButton.contains("        setText( \"Small size\" );"));
		// Unlike the button, the radio button raises only when it is the source itself, and it
		// raises the event set by RADIO_BUTTON_RAISES rather than one named after itself.
		assertTrue(radioButton, radioButton.contains(lines(
			"        if( this.equals( e.getSource() ) )",
			"        {",
			"            new app.events.SizeSmallEvent( this ).raise() ;",
			"        }")));
		// A radio button gets no enable or disable events.
		assertFalse(run.wrote("app/events/EnableSmallRaisingEvent.java"));
		String checkBox = run.file("app/view/BoldCheckBox.java");
		assertTrue(checkBox, checkBox.contains("        setText( \"Bold\" );"));
		assertTrue(checkBox, checkBox.contains("            new app.events.BoldChangedEvent( this ).raise() ;"));
		// The changed raiser lets a listener read the checkbox's state through isSelected().
		assertTrue(run.file("app/events/BoldChangedRaiser.java").contains("    public boolean isSelected();"));
		assertTrue(run.wrote("app/events/BoldChangedEvent.java"));
	}

	@Test
	public void containersPutTheirDeclaredPartsIntoThemselves() throws Exception {
		// a ".ui" package does not stand in for the EVENT_PACKAGE that is set
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"UI_PACKAGE app.ui",
			"EVENT_PACKAGE app.events",
			"BEGIN",
			"MENU_BAR Main",
			"MENU File:Open:Save",
			"END",
			"SCROLLABLE_LIST names:200",
			"MESSAGE_BOX Alert:Warn:Disk is full",
			"TEXTAREA notes:Your notes",
			"BEGIN",
			"TABLE people:Name:Age",
			"THROWS TableException",
			"END",
			"BEGIN",
			"RADIO_BUTTON_GROUP Colors:Red:Green",
			"END"
		});

		assertEquals(0, run.status);
		String menuBar = run.file("app/ui/MainMenuBar.java");
		// MENU File:Open:Save gives a menu titled by the first part and one item for each later
		// part, with each item's actions going to the bar itself.
		assertTrue(menuBar, menuBar.contains(lines(
			"    public MainMenuBar()",
			"    {",
			"        menu_0.setText( \"File\" );",
			"        menu_0.add( \"Open\" ).addActionListener( this );",
			"        menu_0.add( \"Save\" ).addActionListener( this );",
			"        add( menu_0 );",
			"    }")));
		// The bar compares the action command with each item's text and raises the event named
		// after that item.
		assertTrue(menuBar, menuBar.contains(lines(
			"        if(ae.getActionCommand().equals(\"Open\"))",
			"        {",
			"            new app.events.OpenEvent( this ).raise();",
			"        }")));

		String list = run.file("app/ui/namesList.java");
		// SCROLLABLE_LIST names:200 titles the border with the list's name and sets the selection
		// panel's preferred width to 200, keeping its preferred height.
		assertTrue(list, list.contains(lines(
			"    public namesList()",
			"    {",
			"        setBorder( new javax.swing.border.TitledBorder(\"names\") );",
			"        list.setModel( listModel );",
			"        jsp.setViewportView( list );",
			"        selectionPanel.add( jsp );",
			"        selectionPanel.setPreferredSize( new java.awt.Dimension( 200, selectionPanel.getPreferredSize().height ) );",
			"        add( selectionPanel );",
			"    }")));

		String box = run.file("app/ui/AlertMessageBox.java");
		// MESSAGE_BOX Alert:Warn:Disk is full stores the text as the message and adds a handler
		// for the Warn event that shows it in a dialog.
		assertTrue(box, box.contains(lines(
			"        setOpaque( false );",
			"        message = \"Disk is full\";")));
		assertTrue(box, box.contains("             javax.swing.JOptionPane.showMessageDialog(frame,message);"));
		assertTrue(box, box.contains("    public void HandleWarnEvent( app.events.WarnEvent e )"));

		String area = run.file("app/ui/notesTextArea.java");
		// The text area's constructor only adds the inner area; getText() passes on the inner
		// area's text, and an action raises notesChangedEvent.
		assertTrue(area, area.contains(lines("    public notesTextArea()", "    {", "        add( textArea );", "    }")));
		assertTrue(area, area.contains(lines("    public String getText()", "    {", "        return textArea.getText();", "    }")));
		assertTrue(area, area.contains(lines(
			"    public void HandleActionEvent( mit.awt.event.ActionEvent e )",
			"    {",
			"            new app.events.notesChangedEvent( this ).raise() ;",
			"    }")));

		String table = run.file("app/ui/peopleTable.java");
		// TABLE people:Name:Age turns the parts after the name into the column names, and the
		// table's methods carry the block's THROWS list.
		assertTrue(table, table.contains("    String[] columnNames = {\"Name\",\"Age\"};"));
		assertTrue(table, table.contains(lines("        add( jsp );")));
		assertTrue(table, table.contains(lines(
			"    public int getSelectedRow()",
			"    throws TableException",
			"    {",
			"        return table.getSelectedRow();")));

		String group = run.file("app/ui/ColorsRadioButtonGroup.java");
		// Each part after the group name becomes a numbered radio button. Each is joined to one
		// ButtonGroup, so only one can be selected at a time, and then added to the panel.
		assertTrue(group, group.contains(lines(
			"    public ColorsRadioButtonGroup()",
			"    {",
			"        javax.swing.ButtonGroup buttonGroup = new javax.swing.ButtonGroup();",
			"        mit.swing.xJRadioButton radioButton_0 = new mit.swing.xJRadioButton();",
			"        radioButton_0.setText( \"Red\" );",
			"        buttonGroup.add( radioButton_0 );",
			"        add( radioButton_0 );",
			"        mit.swing.xJRadioButton radioButton_1 = new mit.swing.xJRadioButton();",
			"        radioButton_1.setText( \"Green\" );",
			"        buttonGroup.add( radioButton_1 );",
			"        add( radioButton_1 );",
			"    }")));
	}

	@Test
	public void theLayoutDirectivesSetThePanelUpInItsConstructor() throws Exception {
		// Each layout line adds one constructor call, in the order given, and VISIBLE adds
		// setVisible(true). ADD_NOTIFY_LINE adds its line to addNotify(), after the superclass
		// call.
		Generation run = Generation.run(folder.getRoot(), new String[] {
			"UI_PACKAGE app.view",
			"EVENT_PACKAGE app.events",
			"BEGIN",
			"CLASS Form",
			"EXTENDS mit.swing.xJPanel",
			"LAYOUT new java.awt.FlowLayout()",
			"BORDER new javax.swing.border.EtchedBorder()",
			"SET_OPAQUE true",
			"PREFERRED_SIZE new java.awt.Dimension(300,200)",
			"ADD new javax.swing.JLabel(\"Name\")",
			"ADD_NOTIFY_LINE System.out.println(\"shown\")",
			"VISIBLE",
			"END",
			"BEGIN",
			"CLASS Grid",
			"EXTENDS mit.swing.xJPanel",
			"GRIDBAG_LAYOUT",
			"END",
			"BEGIN",
			"CLASS Edge",
			"EXTENDS mit.swing.xJPanel",
			"BORDER_LAYOUT",
			"END"
		});

		assertEquals(0, run.status);
		assertEquals(lines(
			"package app.view;",
			"",
			"public class Form",
			"extends mit.swing.xJPanel",
			"{",
			"",
			"    public Form()",
			"    {",
			"        setLayout( new java.awt.FlowLayout() );",
			"        setBorder( new javax.swing.border.EtchedBorder() );",
			"        setOpaque( true );",
			"        setPreferredSize( new java.awt.Dimension(300,200) );",
			"        add( new javax.swing.JLabel(\"Name\") );",
			"        setVisible( true );",
			"    }",
			"",
			"    public void addNotify()",
			"    {",
			"        super.addNotify();",
			"        System.out.println(\"shown\");",
			"    }",
			"}"), run.file("app/view/Form.java"));
		// GRIDBAG_LAYOUT and BORDER_LAYOUT are shorthand for setLayout with a new GridBagLayout or
		// BorderLayout.
		assertTrue(run.file("app/view/Grid.java").contains("        setLayout( new java.awt.GridBagLayout() );"));
		assertTrue(run.file("app/view/Edge.java").contains("        setLayout( new java.awt.BorderLayout() );"));
	}
}
