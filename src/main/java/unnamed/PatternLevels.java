/*
 * Builds a fixed sequence of 51 named stages, each holding a hand-placed layout of nodes with
 * hard-coded position, rotation and scale. buildLevels runs in one pass and reuses three locals:
 * stage is the stage being filled, parent starts each multi-node layout, and node carries a chain.
 * Each node returned by IntArrayFactory.createNode is configured and then fed into the next
 * createNode call, and only the last node of a chain goes to stage.addNode. LayerUtils.createStage
 * receives levels and the filled stage and returns the next stage, while the final stage is
 * appended to levels directly.
 */
package unnamed;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Stages come only from calling buildLevels; constructing the class leaves both lists empty.
 */
public final class PatternLevels
{
	/**
	 * Raw ArrayList of stages. buildLevels appends the last stage itself and passes this same list
	 * to every createStage call, so what it holds afterwards also depends on that helper. It is
	 * never cleared here, so a second buildLevels call adds to what the first left behind,
	 * including a second copy of the final append.
	 */
	public ArrayList levels = new ArrayList();
	public ArrayList pendingLevels = new ArrayList();
	
	/**
	 * Runs from top to bottom with no branches or loops, so stage order is exactly block order:
	 * freeone1 to freeone3, then six stages for each group from two to nine. Each stage in group n
	 * brings n Node objects into play. Group one uses a single node, and every later group uses
	 * one parent plus n-1 nodes from createNode; freefour1, for example, configures parent and
	 * three created nodes.
	 */
	public final void buildLevels()
	{
		ArrayList<String> imageNames = new ArrayList<String>();
		
		// Only the first stage is constructed and named here. Every later stage is returned by
		// createStage, so this is the one setName call in the method.
		Stage stage = new Stage();
		stage.setName("freeone1");
		// Both start as null and are reassigned for each layout; the three one-node stages use
		// only node, and parent is first set at freetwo1.
		Node node = null;
		Node parent = null;
		
		// Single-node layout: a plain new Node is placed and added without any createNode call,
		// unlike every layout from group two on.
		node = new Node();
		// android.graphics.Point stores int coordinates, so every position in this method is a
		// whole number.
		node.position = new Point(153, 153);
		node.rotation = 0;
		node.scale = 1.5f;
		stage.addNode(node);
		
		// Hands the filled freeone1 and the list to createStage and rebinds stage to the returned
		// stage, named freeone2. From here on, addNode calls reach the new stage, so all nodes for
		// a stage have to be added before this call.
		stage = LayerUtils.createStage(levels, stage, "freeone2");

		node = new Node();
		node.position = new Point(153, 153);
		// freeone1 to freeone3 share position (153, 153) and scale 1.5 and differ only in
		// rotation: 0, -0.3 and 0.3.
		node.rotation = -0.3f;
		node.scale = 1.5f;
		stage.addNode(node);
		
		stage = LayerUtils.createStage(levels, stage, "freeone3");
		
		node = new Node();
		node.position = new Point(153, 153);
		node.rotation = 0.3f;
		node.scale = 1.5f;
		stage.addNode(node);
		
		//2
		
		stage = LayerUtils.createStage(levels, stage, "freetwo1");
		
		// First two-node layout. parent is configured but is never given to stage.addNode in this
		// method; it reaches only createNode, as the second argument.
		parent = new Node();
		parent.position = new Point(153, 100);;
		parent.rotation = -0.1f;
		parent.scale = 1.5f;		
		
		// createNode receives the stage and the node configured just before it. parent's fields
		// are set before the call, and the returned node's fields are set after it.
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(153, 230);
		node.rotation = 0.2f;
		node.scale = 0.8f;
		
		// In two-node layouts the node returned by createNode is the one passed to addNode, not
		// parent.
		stage.addNode(node);
		
		// freetwo2 to freetwo6 keep the same two-step shape with different positions, rotations
		// and scales.
		stage = LayerUtils.createStage(levels, stage, "freetwo2");
		
		parent = new Node();
		parent.position = new Point(206, 106);
		parent.rotation = -0.05f;
		parent.scale = 1.1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(100, 200);
		node.rotation = 0.2f;
		node.scale = 1.1f;
		
		stage.addNode(node);
		
		// Diagonal pair: parent at (106, 106) and node at (206, 206), both at scale 1.1 with
		// rotations -0.1 and 0.1.
		stage = LayerUtils.createStage(levels, stage, "freetwo3");
		
		parent = new Node();
		parent.position = new Point(106, 106);
		parent.rotation = -0.1f;
		parent.scale = 1.1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(206, 206);
		node.rotation = 0.1f;
		node.scale = 1.1f;
		
		stage.addNode(node);
		
		// Larger 1.3 parent toward the lower left and a smaller 0.8 node toward the upper right,
		// tilted the opposite way.
		stage = LayerUtils.createStage(levels, stage, "freetwo4");
		
		parent = new Node();
		parent.position = new Point(115, 180);
		parent.rotation = 0.2f;
		parent.scale = 1.3f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(230, 80);
		node.rotation = -0.3f;
		node.scale = 0.8f;
		
		stage.addNode(node);

		// The created node here has the smallest scale of group two, 0.55, beside a 1.2 parent
		// placed low at y 198.
		stage = LayerUtils.createStage(levels, stage, "freetwo5");
		
		parent = new Node();
		parent.position = new Point(153, 198);
		parent.rotation = 0.2f;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(183, 61);
		node.rotation = -0.3f;
		node.scale = 0.55f;
		
		stage.addNode(node);
		
		// Both nodes sit on one horizontal line at y 153, at x 85 and 220, with equal scale 0.8
		// and opposite rotations 0.2 and -0.2.
		stage = LayerUtils.createStage(levels, stage, "freetwo6");
		
		parent = new Node();
		parent.position = new Point(85, 153);
		parent.rotation = 0.2f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(220, 153);
		node.rotation = -0.2f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		//3
		
		stage = LayerUtils.createStage(levels, stage, "freethree1");
		
		// Parent sits at x 153 near the bottom with scale 1.2. Two 0.6 nodes follow at x 96 and
		// 210, each 57 from 153, at y 70 with mirrored rotations -0.2 and 0.2.
		parent = new Node();
		parent.position = new Point(153, 204);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(96, 70);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		// From three nodes on, createNode receives the node just returned instead of parent, so
		// each call chains from its predecessor. node is overwritten each time, and only the last
		// returned node is still held when addNode runs.
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(210, 70);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		stage.addNode(node);

		// Parent on the left at x 96 with two 0.8 nodes stacked on the right at x 230, y 75 and
		// 231, both rotated -0.2.
		stage = LayerUtils.createStage(levels, stage, "freethree2");
		
		parent = new Node();
		parent.position = new Point(96, 153);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(230, 75);
		node.rotation = -0.2f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 231);
		node.rotation = -0.2f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Three 0.8 nodes on a diagonal from (70, 70) through (153, 153) to (230, 235).
		stage = LayerUtils.createStage(levels, stage, "freethree3");
		
		parent = new Node();
		parent.position = new Point(70, 70);
		parent.rotation = 0;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(153, 153);
		node.rotation = 0.2f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 235);
		node.rotation = 0;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// All three nodes use scale 0.9, in a zigzag from the upper left (85, 85) down to (140,
		// 221) and back up to (230, 100).
		stage = LayerUtils.createStage(levels, stage, "freethree4");
		
		parent = new Node();
		parent.position = new Point(85, 85);
		parent.rotation = 0.2f;
		parent.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(140, 221);
		node.rotation = -0.2f;
		node.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 100);
		node.rotation = -0.1f;
		node.scale = 0.9f;
		
		stage.addNode(node);
		
		// freethree1 flipped vertically: parent y 204 becomes 100 and the two small nodes move
		// from y 70 to 230, with x, rotation and scale unchanged.
		stage = LayerUtils.createStage(levels, stage, "freethree5");
		
		parent = new Node();
		parent.position = new Point(153, 100);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(96, 230);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(210, 230);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Left-right mirror of freethree3, with x 70 and 230 swapped and the middle node kept at
		// (153, 153).
		stage = LayerUtils.createStage(levels, stage, "freethree6");
		
		parent = new Node();
		parent.position = new Point(230, 70);
		parent.rotation = 0;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(153, 153);
		node.rotation = 0.2f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 235);
		node.rotation = 0;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		//4
		
		stage = LayerUtils.createStage(levels, stage, "freefour1");
		
		parent = new Node();
		parent.position = new Point(138, 60);
		parent.rotation = 0;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(138, 240);
		node.rotation = 0;
		node.scale = 0.8f;
		
		// Each createNode call receives the node configured in the block above, so inserting or
		// removing a block changes what every following call in the layout receives.
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(90, 158);
		node.rotation = -0.2f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(210, 158);
		node.rotation = 0.2f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Two scale 1 nodes on one diagonal and two 0.7 nodes near the opposite corners (71, 71)
		// and (235, 235).
		stage = LayerUtils.createStage(levels, stage, "freefour2");
		
		parent = new Node();
		parent.position = new Point(90, 216);
		parent.rotation = 0.1f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(210, 95);
		node.rotation = -0.15f;
		node.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(71, 71);
		node.rotation = 0.15f;
		node.scale = 0.7f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(235, 235);
		node.rotation = -0.1f;
		node.scale = 0.7f;
		
		stage.addNode(node);
		
		// One large 1.2 parent on the left with a column of three 0.6 nodes on the right at y 60,
		// 153 and 246.
		stage = LayerUtils.createStage(levels, stage, "freefour3");
		
		parent = new Node();
		parent.position = new Point(96, 153);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(234, 60);
		node.rotation = 0.15f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 153);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(234, 246);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Turned version of freefour3: the large parent sits at the top, and three small nodes run
		// in a row along y 247 at x 70, 153 and 236.
		stage = LayerUtils.createStage(levels, stage, "freefour4");
		
		parent = new Node();
		parent.position = new Point(153, 100);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(70, 247);
		node.rotation = 0.15f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 247);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 247);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Left-right mirror of freefour3, where each x becomes 306 minus the original: parent 96
		// becomes 210, 234 becomes 72 and 225 becomes 81. y, rotation and scale stay the same.
		stage = LayerUtils.createStage(levels, stage, "freefour5");
		
		parent = new Node();
		parent.position = new Point(210, 153);
		parent.rotation = 0;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(72, 60);
		node.rotation = 0.15f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(81, 153);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(72, 246);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Counterpart of freefour4: the large parent is low at y 200 with scale 1.3, and the row
		// of small nodes runs along the top at y 60.
		stage = LayerUtils.createStage(levels, stage, "freefour6");
		
		parent = new Node();
		parent.position = new Point(153, 200);
		parent.rotation = 0;
		parent.scale = 1.3f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(70, 60);
		node.rotation = 0.15f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 60);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 60);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		//5
		
		stage = LayerUtils.createStage(levels, stage, "freefive1");
		
		parent = new Node();
		parent.position = new Point(76, 76);
		parent.rotation = -0.1f;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(153, 60);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 76);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 214);
		node.rotation = 0;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 214);
		node.rotation = 0;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Four corner nodes at x 75 and 225 and y 51 and 255, then a larger 0.8 centre node at
		// (153, 153). The centre node is last in the chain, so it is the one given to addNode.
		stage = LayerUtils.createStage(levels, stage, "freefive2");
		
		parent = new Node();
		parent.position = new Point(75, 51);
		parent.rotation = 0;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(225, 51);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(75, 255);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 255);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 153);
		node.rotation = 0;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Scattered layout with every node at scale 0.8 and small mixed rotations between -0.1 and
		// 0.12.
		stage = LayerUtils.createStage(levels, stage, "freefive3");
		
		parent = new Node();
		parent.position = new Point(60, 143);
		parent.rotation = 0.1f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(143, 50);
		node.rotation = 0;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(246, 123);
		node.rotation = 0.12f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(103, 246);
		node.rotation = -0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 240);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Two 0.8 nodes stacked on the left at x 92 and three 0.6 nodes down the right side,
		// alternating between x 230 and 214.
		stage = LayerUtils.createStage(levels, stage, "freefive4");
		
		parent = new Node();
		parent.position = new Point(92, 76);
		parent.rotation = -0.1f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(92, 214);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 61);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 138);
		node.rotation = 0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 230);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// freefive1 flipped vertically: the small row moves to the bottom at y 230 to 246, and the
		// two 0.8 nodes move up to y 92.
		stage = LayerUtils.createStage(levels, stage, "freefive5");
		
		parent = new Node();
		parent.position = new Point(76, 230);
		parent.rotation = -0.1f;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(153, 246);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 230);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 92);
		node.rotation = -0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 92);
		node.rotation = -0.2f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Left-right mirror of freefive4, with x becoming 306 minus x: 92 becomes 214, 230 becomes
		// 76 and 214 becomes 92. Rotations and scales are unchanged.
		stage = LayerUtils.createStage(levels, stage, "freefive6");
		
		parent = new Node();
		parent.position = new Point(214, 76);
		parent.rotation = -0.1f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(214, 214);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 61);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 138);
		node.rotation = 0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 230);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		//6
		
		stage = LayerUtils.createStage(levels, stage, "freesix1");
		
		parent = new Node();
		parent.position = new Point(102, 75);
		parent.rotation = -0.1f;
		parent.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(225, 45);
		node.rotation = 0;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 125);
		node.rotation = 0;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(75, 185);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(75, 250);
		node.rotation = 0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(204, 225);
		node.rotation = 0;
		node.scale = 0.9f;
		
		stage.addNode(node);
		
		// Large 1.2 parent at (200, 183) framed by an L of five 0.6 nodes: three down the left
		// edge at x 45 and two more along the top at y 46.
		stage = LayerUtils.createStage(levels, stage, "freesix2");
		
		parent = new Node();
		parent.position = new Point(200, 183);
		parent.rotation = 0.05f;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(45, 138);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(45, 230);
		node.rotation = 0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(45, 46);
		node.rotation = 0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(145, 46);
		node.rotation = -0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 46);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Regular two-by-three grid of 0.6 nodes with columns at x 92 and 214 and rows at y 61,
		// 153 and 245, each row 92 below the last.
		stage = LayerUtils.createStage(levels, stage, "freesix3");
		
		parent = new Node();
		parent.position = new Point(92, 61);
		parent.rotation = -0.1f;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(214, 61);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 153);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 153);
		node.rotation = -0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 245);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 245);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Two scale 1 nodes stacked on the right at x 199 and a column of four 0.5 nodes on the
		// left at x 70.
		stage = LayerUtils.createStage(levels, stage, "freesix4");
		
		parent = new Node();
		parent.position = new Point(199, 76);
		parent.rotation = 0.05f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(199, 230);
		node.rotation = 0;
		node.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 46);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 110);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 180);
		node.rotation = 0.05f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 245);
		node.rotation = 0.05f;
		node.scale = 0.5f;
		
		stage.addNode(node);
		
		// Two columns of three 0.8 nodes at x 75 and 225, each column at y 75, 150 and 225.
		stage = LayerUtils.createStage(levels, stage, "freesix5");
		
		parent = new Node();
		parent.position = new Point(75, 75);
		parent.rotation = 0.1f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(75, 150);
		node.rotation = -0.15f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(75, 225);
		node.rotation = 0.12f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 75);
		node.rotation = -0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 150);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(225, 225);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Mirror of freesix4 across x, with 199 becoming 107 and 70 becoming 236 so that each pair
		// sums to 306. Here both large nodes use rotation -0.05 instead of freesix4's 0.05 and 0.
		stage = LayerUtils.createStage(levels, stage, "freesix6");
		
		parent = new Node();
		parent.position = new Point(107, 76);
		parent.rotation = -0.05f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(107, 230);
		node.rotation = -0.05f;
		node.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 46);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 110);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 180);
		node.rotation = 0.05f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(236, 245);
		node.rotation = 0.05f;
		node.scale = 0.5f;
		
		stage.addNode(node);
		
		//7
		
		stage = LayerUtils.createStage(levels, stage, "freeseven1");
		
		parent = new Node();
		parent.position = new Point(92, 46);
		parent.rotation = 0.2f;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(214, 46);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(61, 138);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 138);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 138);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 240);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(200, 240);
		node.rotation = 0;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Parent centred at (153, 153) with scale 0.9, between a top row and a bottom row of three
		// 0.6 nodes at x 60, 153 and 240.
		stage = LayerUtils.createStage(levels, stage, "freeseven2");
		
		parent = new Node();
		parent.position = new Point(153, 153);
		parent.rotation = 0;
		parent.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(60, 50);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 50);
		node.rotation = 0;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 50);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(60, 250);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 250);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 250);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Centred 1.2 parent with two 0.4 nodes level with it at x 50 and 250, and four 0.6 corner
		// nodes. The corner rotations alternate sign so that diagonally opposite corners match:
		// (65, 55) and (240, 245) both use -0.2.
		stage = LayerUtils.createStage(levels, stage, "freeseven3");
		
		parent = new Node();
		parent.position = new Point(153, 153);
		parent.rotation = 0f;
		parent.scale = 1.2f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(50, 153);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(250, 153);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(65, 55);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 55);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(65, 245);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 245);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// No node is rotated. A left column of three 0.8 nodes sits near x 80 to 95, and a right
		// zigzag of four 0.6 nodes alternates between x 230 and 199.
		stage = LayerUtils.createStage(levels, stage, "freeseven4");
		
		parent = new Node();
		parent.position = new Point(95, 61);
		parent.rotation = 0f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(80, 153);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(95, 230);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 46);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 107);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 168);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 240);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Left column of four 0.5 nodes spaced 61 apart at y 61, 122, 183 and 244, with rotations
		// flipping between -0.2 and 0.2, and a right column of three 0.7 nodes at x 199.
		stage = LayerUtils.createStage(levels, stage, "freeseven5");
		
		parent = new Node();
		parent.position = new Point(70, 61);
		parent.rotation = -0.2f;
		parent.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(70, 122);
		node.rotation = 0.2f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 183);
		node.rotation = -0.2f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 244);
		node.rotation = 0.2f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 61);
		node.rotation = 0.1f;
		node.scale = 0.7f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 153);
		node.rotation = 0f;
		node.scale = 0.7f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 244);
		node.rotation = -0.1f;
		node.scale = 0.7f;
		
		stage.addNode(node);
		
		// Parent at the upper left with scale 1.1, two 0.5 nodes stacked on the right, and a
		// fanned row of four 0.6 nodes at y 224 whose rotations step through -0.3, -0.1, 0.1 and
		// 0.3. The same row reappears in freenine4 and, at y 82, in freenine6.
		stage = LayerUtils.createStage(levels, stage, "freeseven6");
		
		parent = new Node();
		parent.position = new Point(100, 90);
		parent.rotation = 0f;
		parent.scale = 1.1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(230, 45);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 130);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(50, 224);
		node.rotation = -0.3f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(120, 224);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(180, 224);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 224);
		node.rotation = 0.3f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		//8
		
		stage = LayerUtils.createStage(levels, stage, "freeeight1");
		
		parent = new Node();
		parent.position = new Point(92, 61);
		parent.rotation = 0f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(214, 61);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(92, 235);
		node.rotation = -0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(214, 235);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(61, 153);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(122, 153);
		node.rotation = 0.05f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(183, 153);
		node.rotation = -0.05f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 153);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		stage.addNode(node);
		
		// Scale 1 parent at the upper left, two 0.4 nodes at x 245, a row of three 0.4 nodes at y
		// 183 and two 0.6 nodes at the bottom corners. freeeight6 reuses the last five positions
		// and rotations.
		stage = LayerUtils.createStage(levels, stage, "freeeight2");
		
		parent = new Node();
		parent.position = new Point(107, 76);
		parent.rotation = 0f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(245, 47);
		node.rotation = 0.2f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 110);
		node.rotation = -0.2f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(61, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 260);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 260);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// All eight nodes use scale 0.6 and rotation 0, in four rows of two. The first three rows
		// alternate between x 107/230 and x 76/199, an offset of 31, and the bottom row uses x 76
		// and 230.
		stage = LayerUtils.createStage(levels, stage, "freeeight3");
		
		parent = new Node();
		parent.position = new Point(107, 46);
		parent.rotation = 0f;
		parent.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(230, 46);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 107);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(199, 107);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(107, 199);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 199);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 260);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 260);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// The two columns of freesix5, with the same rotations, pulled outward to x 60 and 240,
		// plus two 0.8 nodes down the middle at (153, 100) and (153, 200).
		stage = LayerUtils.createStage(levels, stage, "freeeight4");
		
		parent = new Node();
		parent.position = new Point(60, 75);
		parent.rotation = 0.1f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(60, 150);
		node.rotation = -0.15f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(60, 225);
		node.rotation = 0.12f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 75);
		node.rotation = -0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 150);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 225);
		node.rotation = 0.1f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 100);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 200);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		stage.addNode(node);
		
		// Centred 0.9 parent and a top row of four nodes whose scale is 0.4 at the ends and 0.5 in
		// the middle. The bottom row of three 0.6 nodes matches freeseven2's in position and
		// rotation.
		stage = LayerUtils.createStage(levels, stage, "freeeight5");
		
		parent = new Node();
		parent.position = new Point(153, 153);
		parent.rotation = 0f;
		parent.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(50, 50);
		node.rotation = -0.1f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(120, 50);
		node.rotation = -0.1f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(180, 50);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(250, 50);
		node.rotation = 0.1f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(60, 250);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 250);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 250);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Parent on the right at x 200, two 0.6 nodes stacked at x 70 that take the 0.2 and -0.2
		// rotations of freeeight2's right-hand 0.4 pair, and then the five positions shared with
		// freeeight2.
		stage = LayerUtils.createStage(levels, stage, "freeeight6");
		
		parent = new Node();
		parent.position = new Point(200, 76);
		parent.rotation = 0f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(70, 47);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(70, 110);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(76, 260);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(230, 260);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(61, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 183);
		node.rotation = 0f;
		node.scale = 0.4f;
		
		stage.addNode(node);
		
		//9
		
		stage = LayerUtils.createStage(levels, stage, "freenine1");
		
		parent = new Node();
		parent.position = new Point(153, 153);
		parent.rotation = 0f;
		parent.scale = 0.9f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(55, 153);
		node.rotation = 0.15f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 153);
		node.rotation = -0.05f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(60, 46);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 46);
		node.rotation = -0.05f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 46);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(60, 245);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 245);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 245);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Centred 1.1 parent with four unrotated 0.5 nodes along the top at y 35 to 40 and four
		// along the bottom at y 250 to 264. The chain runs left to right along the top, then right
		// to left along the bottom.
		stage = LayerUtils.createStage(levels, stage, "freenine2");
		
		parent = new Node();
		parent.position = new Point(153, 153);
		parent.rotation = 0f;
		parent.scale = 1.1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(45, 40);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(110, 35);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(178, 40);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(250, 35);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(250, 250);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(183, 264);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(120, 262);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(52, 260);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		stage.addNode(node);
		
		// Two 0.8 nodes stacked at x 72, a two-by-two block of 0.6 nodes at x 168/260 and y
		// 55/140, and a bottom row of three whose outer rotations are -0.2 and 0.2.
		stage = LayerUtils.createStage(levels, stage, "freenine3");
		
		parent = new Node();
		parent.position = new Point(72, 62);
		parent.rotation = 0f;
		parent.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(72, 160);
		node.rotation = 0f;
		node.scale = 0.8f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(168, 55);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(260, 55);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(168, 140);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(260, 140);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(61, 235);
		node.rotation = -0.2f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 235);
		node.rotation = 0f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(245, 235);
		node.rotation = 0.2f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Scale 1 parent at the upper left, a two-by-two block of 0.5 nodes at x 183/255 and y
		// 45/130, and freeseven6's fanned row at y 224.
		stage = LayerUtils.createStage(levels, stage, "freenine4");
		
		parent = new Node();
		parent.position = new Point(80, 90);
		parent.rotation = 0f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(183, 45);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(255, 45);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(183, 130);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(255, 130);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(50, 224);
		node.rotation = -0.3f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(120, 224);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(180, 224);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 224);
		node.rotation = 0.3f;
		node.scale = 0.6f;
		
		stage.addNode(node);
		
		// Scale 1 parent at the upper left, then eight unrotated 0.5 nodes: two at x 234 above,
		// and two rows of three at y 183 and 244 with x 71, 153 and 234, spaced 82 and 81 apart.
		stage = LayerUtils.createStage(levels, stage, "freenine5");
		
		parent = new Node();
		parent.position = new Point(115, 91);
		parent.rotation = 0f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(234, 61);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(234, 122);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(71, 183);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 183);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(234, 183);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(71, 244);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(153, 244);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(234, 244);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		stage.addNode(node);
		
		// The parent and the block of freenine4 are turned half a turn about (153, 153), with each
		// coordinate becoming 306 minus itself; for example, (80, 90) becomes (226, 216). The
		// fanned row keeps its x values and rotations and only moves from y 224 to 82.
		stage = LayerUtils.createStage(levels, stage, "freenine6");
		
		parent = new Node();
		parent.position = new Point(226, 216);
		parent.rotation = 0f;
		parent.scale = 1f;
		
		node = IntArrayFactory.createNode(stage, parent);
		node.position = new Point(123, 261);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(51, 261);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(123, 176);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(51, 176);
		node.rotation = 0f;
		node.scale = 0.5f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(50, 82);
		node.rotation = -0.3f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(120, 82);
		node.rotation = -0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(180, 82);
		node.rotation = 0.1f;
		node.scale = 0.6f;
		
		node = IntArrayFactory.createNode(stage, node);
		node.position = new Point(240, 82);
		node.rotation = 0.3f;
		node.scale = 0.6f;
		
		// As in every multi-node layout, only the last returned node, here the ninth, is passed to
		// addNode.
		stage.addNode(node);
		
		// freenine6 is never passed to createStage. This is the only place where buildLevels adds
		// a stage to levels itself, so removing it would leave the last stage out of the list
		// unless another createStage call followed.
		levels.add(stage);
	}
}
